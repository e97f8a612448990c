/*
 * Lists payment request recipients and records selection changes in the view model's otherItems
 * list. Clicks and the select-all and deselect-all actions add summary items to that list or
 * remove them. Two observers registered on the view lifecycle feed summary list and otherItems
 * changes back into the fragment.
 */
package app.requests.list

import android.os.Bundle
import android.view.View
import app.booking2.AccountRecord
import payment.request.recipients.PaymentRequestRecipientsFragment
import app.cydador.repository.CydadorFetcher
import app.cydador.repository.CydadorLookup
import app.post2.ChannelRouter
import com.cydador.android.ui.cydador.wallet.requests.details.RequestDetailsViewModel
import app.component.AppComponent
import androidx.fragment.app.FragmentActivity
import app.links.LinkHost
import persona.PersonaRepository

class RequestsFragment : PaymentRequestRecipientsFragment() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * A recipient reported as selected is removed from otherItems; an unselected one is added.
     */
    override fun onRecipientClick(recipient: AccountRecord, selected: Boolean) {
        if (selected) {
            viewModel.removeOtherItem(recipient)
        } else {
            viewModel.addOtherItem(recipient)
        }
    }

    /**
     * Adds every summary item to otherItems, while select-all removes every one; both do nothing
     * while summaryItems has no value.
     */
    override fun onDeselectAll() {
        viewModel.summaryItems.value?.forEach {
            viewModel.addOtherItem(it)
        }
    }

    override fun onSelectAll() {
        viewModel.summaryItems.value?.forEach {
            viewModel.removeOtherItem(it)
        }
    }

    override fun injectComponent(context: FragmentActivity, appComponent: AppComponent) {
        // The three ChannelRouter instances differ only in their second argument and are passed by
        // position, so their order fixes which router the factory gets where.
        viewModelFactory = RequestDetailsViewModel.RequestDetailsViewModelFactory(
                LinkHost(appComponent.context, 0),
                PersonaRepository(),
                appComponent.downloader,
                CydadorFetcher(appComponent.connectivityMonitor),
                CydadorLookup(appComponent.connectivityMonitor),
                ChannelRouter(appComponent.userRepository, 2),
                ChannelRouter(appComponent.userRepository, 1),
                ChannelRouter(appComponent.userRepository, 0)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying both observers to viewLifecycleOwner stops updates once the view is destroyed,
        // even if the fragment lives on.
        viewModel.summaryItems.observe(viewLifecycleOwner, RequestsListObserver(this))
        viewModel.otherItems.observe(viewLifecycleOwner, RequestsCountObserver(this))
    }
}
