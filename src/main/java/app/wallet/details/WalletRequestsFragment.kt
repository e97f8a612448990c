/*
 * Connects a payment-request recipients screen to a request-details view model. injectComponent
 * builds the view model factory from app component dependencies. onViewCreated attaches two
 * observers: pending items go to the recipient list, and info items go to the selection sync.
 * Clicks and select-all actions become addInfoItem or removeInfoItem calls.
 */
package app.wallet.details

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.component.AppComponent
import persona.PersonaRepository
import app.cydador.repository.CydadorFetcher
import app.cydador.repository.CydadorLookup
import com.cydador.android.ui.cydador.wallet.requests.details.RequestDetailsViewModel
import app.booking2.AccountRecord
import app.links.LinkHost
import app.post2.ChannelRouter
import payment.request.recipients.PaymentRequestRecipientsFragment
import app.util.Helpers
import java.util.Objects

/**
 * Message used by every requireNonNull below when a component getter returns null.
 */
private const val NULL_FROM_COMPONENT = "Cannot return null from a non-@Nullable component method"

class WalletRequestsFragment : PaymentRequestRecipientsFragment() {

    override fun onRecipientClick(record: AccountRecord, isSelect: Boolean) {
        if (isSelect) {
            viewModel.removeInfoItem(record)
        } else {
            viewModel.addInfoItem(record)
        }
    }

    /**
     * Adds every pending item to the info items, and does nothing while pendingItems has no value.
     */
    override fun onDeselectAll() {
        viewModel.pendingItems.value?.forEach {
            viewModel.addInfoItem(it)
        }
    }

    /**
     * Removes every pending item from the info items, the mirror of onDeselectAll, and does
     * nothing while pendingItems is null.
     */
    override fun onSelectAll() {
        viewModel.pendingItems.value?.forEach {
            viewModel.removeInfoItem(it)
        }
    }

    /**
     * Throws before viewModelFactory is assigned if any component getter returns null.
     */
    override fun injectComponent(host: FragmentActivity, dependency: AppComponent) {
        Helpers.checkBuilderRequirement(dependency, AppComponent::class.java)
        val context = Objects.requireNonNull(dependency.context, NULL_FROM_COMPONENT)
        val adapter = LinkHost(context, 0)
        val identityRepository = PersonaRepository()
        val cydadorRepository = Objects.requireNonNull(dependency.downloader, NULL_FROM_COMPONENT)
        val connectivityMonitor = Objects.requireNonNull(dependency.connectivityMonitor, NULL_FROM_COMPONENT)
        val cydadorFetcher = CydadorFetcher(connectivityMonitor)
        val lookupConnectivityMonitor = Objects.requireNonNull(dependency.connectivityMonitor, NULL_FROM_COMPONENT)
        val cydadorLookup = CydadorLookup(lookupConnectivityMonitor)
        val requestsUserRepository = Objects.requireNonNull(dependency.userRepository, NULL_FROM_COMPONENT)
        // All three routers share one user repository and differ only in the integer passed: 2 for
        // requests, 1 for notifications and 0 for wallet.
        val requestsRepository = ChannelRouter(requestsUserRepository, 2)
        val notificationsUserRepository = Objects.requireNonNull(dependency.userRepository, NULL_FROM_COMPONENT)
        val notificationsRepository = ChannelRouter(notificationsUserRepository, 1)
        val walletUserRepository = Objects.requireNonNull(dependency.userRepository, NULL_FROM_COMPONENT)
        val walletRepository = ChannelRouter(walletUserRepository, 0)
        viewModelFactory = RequestDetailsViewModel.RequestDetailsViewModelFactory(
            adapter,
            identityRepository,
            cydadorRepository,
            cydadorFetcher,
            cydadorLookup,
            requestsRepository,
            notificationsRepository,
            walletRepository
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding to viewLifecycleOwner detaches both observers when the view is destroyed.
        viewModel.pendingItems.observe(viewLifecycleOwner, RequestsListObserver(this))
        viewModel.infoItems.observe(viewLifecycleOwner, RequestsCountObserver(this))
    }

    /**
     * Only delegates to the base class, since the view lifecycle already removes the observers.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
