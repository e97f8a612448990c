/*
 * Lists the members of one space so that the treasurer role can be handed to one of them.
 * injectComponent builds the view model factory. onCreate stores the CYDADOR_MODEL space in
 * TreasurerViewModel, calls observeAndSync, attaches the adapter to the recycler and binds six
 * observers built around this activity. Each member that passes through itemFactory becomes a
 * TreasurerAdapterItem holding a TransferWarningFunction. A row therefore calls
 * showTransferWarning, which opens a confirmation dialog carrying a TreasurerTransferAction for
 * that member.
 */
package com.cydador.android.ui.cydador.wallet.settings.treasurer

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feedback.BaseActivity
import com.google.android.material.snackbar.Snackbar
import com.vitastudent.my.R
import dagger.internal.Preconditions
import app.component.AppComponent
import app.factory2.LoaderFactory
import app.category.ColorPalette
import app.cydador.repository.PagedCydadorFetcher
import app.links.LinkHost
import com.cydador.android.core.model.persona.MemberModel
import zd.ItemAdapter
import treasurer.ui.TreasurerAdapterItem
import treasurer.ui.TreasurerErrorObserver
import treasurer.ui.TreasurerListObserver
import treasurer.ui.TreasurerLoadingObserver
import treasurer.ui.TreasurerNetworkErrorObserver
import treasurer.ui.TreasurerProfileObserver
import treasurer.ui.TreasurerStateObserver
import treasurer.ui.TreasurerTransferAction
import treasurer.ui.TreasurerViewModel
import treasurer.ui.TreasurerViewModel.TreasurerViewModelFactory
import ae.AdapterListUpdater
import java.util.Objects

class TransferTreasurerActivity : BaseActivity() {

    companion object {
        private const val NO_RESULT_CODE = 0
    }

    /**
     * Must be set by injectComponent before viewModel is first read, or the lazy block throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: TreasurerViewModelFactory

    var warningSnackbar: Snackbar? = null
    var infoSnackbar: Snackbar? = null

    val viewModel by lazy {
        ViewModelProvider(
            this@TransferTreasurerActivity,
            viewModelFactory
        ).get(TreasurerViewModel::class.java)
    }

    /**
     * Turns each MemberModel into a row item; TransferWarningFunction(this) binds
     * showTransferWarning on this instance, so rows call back into this activity.
     */
    val itemFactory = AdapterListUpdater<MemberModel, TreasurerAdapterItem> { member ->
        TreasurerAdapterItem(member, TransferWarningFunction(this))
    }

    /**
     * Created along with the activity itself, so this same adapter is the one attached to the
     * recycler in onCreate.
     */
    val adapter: ItemAdapter<TreasurerAdapterItem> = LoaderFactory.create(0, itemFactory)

    override fun injectComponent(component: AppComponent) {
        Preconditions.checkBuilderRequirement(component, AppComponent::class.java)
        // Each component getter is passed through requireNonNull, which throws
        // NullPointerException with this message if the component returns null.
        val context = Objects.requireNonNull(
            component.context,
            "Cannot return null from a non-@Nullable component method"
        )
        val contextProvider = LinkHost(context, 0)
        val memberRepository = Objects.requireNonNull(
            component.connectivityMonitor,
            "Cannot return null from a non-@Nullable component method"
        )
        val memberInteractor = PagedCydadorFetcher(memberRepository)
        val sessionProvider = Objects.requireNonNull(
            component.downloader,
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = TreasurerViewModelFactory(contextProvider, memberInteractor, sessionProvider)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_treasurer)
        // With a null intent no space is stored and observeAndSync is never called in this method.
        if (intent != null) {
            if (intent.hasExtra("CYDADOR_MODEL")) {
                viewModel.apply {
                    // The space is stored before observeAndSync runs, so that call already finds
                    // it in currentSpace.
                    currentSpace.value = intent.getParcelableExtra("CYDADOR_MODEL")
                    observeAndSync()
                }
            } else {
                throw IllegalArgumentException("You can't open TransferTreasurerActivity without specified CydadorModel object")
            }
        }
        findViewById<Toolbar>(R.id.toolbar_att)
            .setNavigationOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.rv_att_recycler).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(this@TransferTreasurerActivity)
            // This is qualified because inside apply a bare adapter would be the RecyclerView's
            // own property, and the line would assign the recycler's current adapter to itself.
            adapter = this@TransferTreasurerActivity.adapter
        }
        // All six observers are bound to this activity's lifecycle; currentSpace was already set
        // above, so TreasurerProfileObserver receives it once the activity starts.
        viewModel.apply {
            currentSpace.observe(
                this@TransferTreasurerActivity,
                TreasurerProfileObserver(this@TransferTreasurerActivity)
            )
            members.observe(
                this@TransferTreasurerActivity,
                TreasurerListObserver(this@TransferTreasurerActivity)
            )
            loading.observe(
                this@TransferTreasurerActivity,
                TreasurerLoadingObserver(this@TransferTreasurerActivity)
            )
            error.observe(
                this@TransferTreasurerActivity,
                TreasurerErrorObserver(this@TransferTreasurerActivity)
            )
            refreshSignal.observe(
                this@TransferTreasurerActivity,
                TreasurerNetworkErrorObserver(this@TransferTreasurerActivity)
            )
            uiState.observe(
                this@TransferTreasurerActivity,
                TreasurerStateObserver(this@TransferTreasurerActivity)
            )
        }
    }

    // Asks the user to confirm handing the treasurer role to the given member
    fun showTransferWarning(member: MemberModel) {
        val action = TreasurerTransferAction(this, member)
        // Falls back to DEFAULT when currentSpace holds no value yet.
        val palette = viewModel.currentSpace.value?.palette ?: ColorPalette.DEFAULT
        showConfirmDialog(
            R.string.transfer_treasurer_control,
            R.string.transfer_treasurer_description,
            R.string.transfer_treasurer_continue,
            R.string.cancel,
            action,
            palette
        )
    }
}
