/*
 * Hosts the payments screen. injectComponent builds the WalletViewModel factory and a ListConfig
 * from the app component, and onViewCreated wires the tab icons, the refresh and button listeners,
 * the transactions list and a state observer. onActivityResult asks the view model to resync after
 * a successful child activity. The view model is created lazily through the factory, so
 * injectComponent must run before the first getPaymentsViewModel call. The companion helpers read
 * the same state to reset the list for a retry or to show a setup dialog before an action.
 */
package app.payments2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.view.isInvisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.billing.ConfigHolder
import app.billing.ConfiguredCache
import app.billing.RecordSource
import app.billing.SourceSelector
import app.billing.StatusSource
import app.component.AppComponent
import app.feedback.BaseFragment
import app.payments2.ListConfig
import app.links.LinkHost
import app.persona.PersonaRepository
import logging.Logger
import app.model6.GlideHolder
import com.google.android.material.tabs.TabLayout
import com.cydador.android.core.ui.views.animation.AnimatedInformationView
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.vitastudent.my.R
import dagger.internal.Preconditions
import java.util.Objects
import jumps.ContinueSignal
import jumps.InvalidSignal

class PaymentsFragment : BaseFragment() {
    /**
     * Assigned only in injectComponent; the lazy viewModel reads it, so first access before
     * injection throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewModelFactory: WalletViewModel.Factory

    /**
     * Created on first access only, after the factory exists; ViewModelProvider on this fragment's
     * viewModelStore returns the same instance for as long as that store lives.
     */
    private val viewModel: Lazy<WalletViewModel> = lazy {
        ViewModelProvider(viewModelStore, viewModelFactory).get(WalletViewModel::class.java)
    }

    /**
     * Created in injectComponent; onViewCreated then sets requestManager and enabled before the
     * adapter is built from it.
     */
    lateinit var listConfig: ListConfig

    internal lateinit var transactionsAdapter: PayActivityAdapter

    override fun getLayoutId() = R.layout.fragment_pay

    override fun injectComponent(fm: FragmentActivity, component: AppComponent) {
        // Throws if component is null, before any getter is called on it.
        Preconditions.checkBuilderRequirement(component, AppComponent::class.java)
        val appContext = Objects.requireNonNull(component.getContext(), "Cannot return null from a non-@Nullable component method")
        val contextHolder = LinkHost(appContext, 0)
        val errorHandler = Objects.requireNonNull(component.getDownloader(), "Cannot return null from a non-@Nullable component method")
        // The payment account (component getClipboardHelper): its cached value, its changes, and
        // its sync (SourceSelector type 1, getConfig, the active account).
        val walletSource = StatusSource(Objects.requireNonNull(component.getClipboardHelper(), "Cannot return null from a non-@Nullable component method"))
        // A separate StatusSource from another getClipboardHelper call, which the factory takes as
        // an argument distinct from walletSource.
        val walletAccountSource = StatusSource(Objects.requireNonNull(component.getClipboardHelper(), "Cannot return null from a non-@Nullable component method"))
        val paymentAccountSource = SourceSelector(Objects.requireNonNull(component.getClipboardHelper(), "Cannot return null from a non-@Nullable component method"), 1)
        // The wallets (component getScheduler): the active wallet's sync and changes, the
        // transactions' sync and their list.
        val activeWalletSource = RecordSource(Objects.requireNonNull(component.getScheduler(), "Cannot return null from a non-@Nullable component method"))
        val walletUpdates = RecordSource(Objects.requireNonNull(component.getScheduler(), "Cannot return null from a non-@Nullable component method"))
        val transactionSource = ConfiguredCache(Objects.requireNonNull(component.getScheduler(), "Cannot return null from a non-@Nullable component method"))
        val paymentAccountsSource = ConfigHolder(Objects.requireNonNull(component.getScheduler(), "Cannot return null from a non-@Nullable component method"))
        val dispatcher = Objects.requireNonNull(component.getDispatcher(), "Cannot return null from a non-@Nullable component method")
        // The arguments are positional, so their order must match the Factory constructor's
        // parameter list.
        viewModelFactory = WalletViewModel.Factory(
            contextHolder,
            errorHandler,
            PersonaRepository(),
            walletSource,
            walletAccountSource,
            paymentAccountSource,
            activeWalletSource,
            walletUpdates,
            transactionSource,
            paymentAccountsSource,
            dispatcher
        )
        listConfig = ListConfig()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Canceled or failed results are ignored, and request codes other than 100 and 101 match
        // no branch.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // For example, requestCode 100 with RESULT_OK calls syncWallet, while 101 with
                // RESULT_OK calls syncTransactions.
                100 -> getPaymentsViewModel().syncWallet()
                101 -> getPaymentsViewModel().syncTransactions()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getTabAt returns null when the layout has fewer tabs, and the safe call then skips
        // setting that icon.
        view.findViewById<TabLayout>(R.id.tl_pf_tab_layout).getTabAt(0)?.setIcon(R.drawable.ic_pay_swap)
        view.findViewById<TabLayout>(R.id.tl_pf_tab_layout).getTabAt(1)?.setIcon(R.drawable.ic_pay_requests)
        view.findViewById<TabLayout>(R.id.tl_pf_tab_layout).getTabAt(2)?.setIcon(R.drawable.ic_pay_wallets)
        view.findViewById<TabLayout>(R.id.tl_pf_tab_layout).getTabAt(3)?.setIcon(R.drawable.ic_settings)

        // Each listener gets the fragment itself, so it can reach the view model or context when
        // its event fires.
        view.findViewById<SwipeRefreshLayout>(R.id.srl_pf_refresh).setOnRefreshListener(
            WalletRefreshListener(this)
        )
        view.findViewById<Button>(R.id.btn_pf_topup).setOnClickListener(TopUpClickListener(this))
        view.findViewById<Button>(R.id.btn_pf_withdraw)
            .setOnClickListener(WithdrawClickListener(this))
        view.findViewById<PaletteSolidGradientButton>(R.id.btn_plaes_add_details)
            .setOnClickListener(
                AlriMexClickListener(this)
            )
        view.findViewById<TabLayout>(R.id.tl_pf_tab_layout)
            .addOnTabSelectedListener(WalletTabSelectedListener(this))

        // Set before the adapter is constructed, since the adapter receives this listConfig;
        // enabled starts as false.
        listConfig.requestManager = GlideHolder.with(this)
        listConfig.enabled = false

        transactionsAdapter = PayActivityAdapter(listConfig)

        view.findViewById<RecyclerView>(R.id.rv_pf_recycler).adapter = transactionsAdapter
        view.findViewById<RecyclerView>(R.id.rv_pf_recycler).layoutManager = LinearLayoutManager(context)

        // Observing with viewLifecycleOwner ties the observer to the view, so it stops when the
        // view is destroyed and a new one is added on the next onViewCreated.
        getPaymentsViewModel().stateStore.observe(viewLifecycleOwner, WalletStateObserver(this))
    }

    /**
     * The first call creates the view model through the lazy delegate, so injectComponent must
     * already have run.
     */
    internal fun getPaymentsViewModel(): WalletViewModel {
        return viewModel.value
    }

    companion object {
        const val NONE = 0
        /**
         * Stops the refresh spinner, hides the list while keeping its layout space, and hides the
         * information view; requireView throws if the fragment has no view.
         */
        fun showRetry(fragment: PaymentsFragment) {
            Logger.instance.debug("Showing retry")
            fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.srl_pf_refresh).isRefreshing = false
            fragment.requireView().findViewById<RecyclerView>(R.id.rv_pf_recycler).isInvisible = true
            fragment.requireView().findViewById<AnimatedInformationView>(R.id.aiv_pf_no_search_results).hide()
        }

        fun checkPendingDialogs(fragment: PaymentsFragment, action: () -> Unit) {
            // Runs action unless a setup dialog applies. With a null state every comparison is
            // false and action runs; with walletState ready, no wallet and an InvalidSignal
            // failure, the dialog opening AlriMex through StartAlriMexAction shows and action is
            // not invoked.
            if (
                fragment.getPaymentsViewModel().stateStore.value?.walletState?.isReady() == true &&
                fragment.getPaymentsViewModel().stateStore.value?.walletState?.wallet == null &&
                fragment.getPaymentsViewModel().stateStore.value?.walletState?.failure is InvalidSignal
            ) {
                fragment.showAlertFragment(R.string.pay_attention_action_dialog_title, R.string.pay_attention_action_dialog_message, R.string.pay_attention_action_dialog_positive_action, R.string.cancel, StartAlriMexAction(fragment))
            } else if (
                fragment.getPaymentsViewModel().stateStore.value?.accountState?.isLoading() == true &&
                fragment.getPaymentsViewModel().stateStore.value?.accountState?.account == null &&
                fragment.getPaymentsViewModel().stateStore.value?.accountState?.error is ContinueSignal
            ) {
                // Reached only when the wallet check fails: an account still loading, with no
                // account and a ContinueSignal error, gets a dialog whose positive button opens
                // wallet creation.
                fragment.showAlertFragment(R.string.pay_attention_action_dialog_title, R.string.pay_attention_action_dialog_message, R.string.pay_setup_wallet_title, R.string.cancel, OpenCreateWalletAction(fragment))
            } else {
                action.invoke()
            }
        }
    }
}
