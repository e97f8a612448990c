/*
 * Builds the view model factory from the app component and shows recipients sorted by last name.
 * It maps select-all, deselect-all and row clicks onto the view model's add and remove calls.
 * selectedReplies refills the list and chosenItems refreshes the selection state.
 */
package app.requests.selection

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.booking2.AccountRecord
import app.component.AppComponent
import app.cydador.repository.CydadorFetcher
import app.cydador.repository.CydadorLookup
import app.links.LinkHost
import app.post2.ChannelRouter
import com.cydador.android.ui.cydador.wallet.requests.details.RequestDetailsViewModel
import com.vitastudent.my.R
import persona.PersonaRepository
import payment.request.recipients.PaymentRequestRecipientsFragment
import java.util.Locale
import java.util.Objects

class RequestsFragment : PaymentRequestRecipientsFragment() {

    companion object {
        const val initialCount = 0
    }

    /**
     * Same steps as RequestListObserver: hide the select-all container, then show the records
     * sorted by NameComparator, or nothing when null.
     */
    override fun showRecipients(records: List<AccountRecord>?) {
        val view = requireView()
        val selectAllContainer = view.findViewById<ConstraintLayout>(R.id.cl_fprr_select_all_container)
        selectAllContainer.visibility = View.GONE
        adapter.setItems(records?.sortedWith(NameComparator()) ?: ArrayList())
    }

    override fun onSelectAll() {
        // Calls removeChosenItem for every item in selectedReplies; a null list does nothing.
        viewModel.selectedReplies.value?.forEach { viewModel.removeChosenItem(it) }
    }

    override fun onDeselectAll() {
        // Calls addChosenItem for every item in selectedReplies, the reverse of onSelectAll.
        viewModel.selectedReplies.value?.forEach { viewModel.addChosenItem(it) }
    }

    // Builds the view model factory from the dependencies exposed by the app component.
    override fun injectComponent(manageMode: FragmentActivity, component: AppComponent) {
        vm.a_2.d(component, AppComponent::class.java)
        val context = component.context
        // Each dependency is checked right after it is read; a null result throws
        // NullPointerException with this message before the factory is built.
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method")
        val resourceProvider = LinkHost(context, 0)
        val personaRepository = PersonaRepository()
        val dataSource = component.downloader
        Objects.requireNonNull(dataSource, "Cannot return null from a non-@Nullable component method")
        // connectivityMonitor is read twice, once wrapped by CydadorFetcher and once by
        // CydadorLookup.
        val requestRepository = component.connectivityMonitor
        Objects.requireNonNull(requestRepository, "Cannot return null from a non-@Nullable component method")
        val requestQuery = CydadorFetcher(requestRepository)
        val commandRepository = component.connectivityMonitor
        Objects.requireNonNull(commandRepository, "Cannot return null from a non-@Nullable component method")
        val requestCommand = CydadorLookup(commandRepository)
        val walletRepository = component.userRepository
        Objects.requireNonNull(walletRepository, "Cannot return null from a non-@Nullable component method")
        // Three ChannelRouter instances share userRepository and differ only by the int argument,
        // passed to the factory in the order 2, 1, 0.
        val walletOperation = ChannelRouter(walletRepository, 2)
        val walletRepository1 = component.userRepository
        Objects.requireNonNull(walletRepository1, "Cannot return null from a non-@Nullable component method")
        val walletOperation1 = ChannelRouter(walletRepository1, 1)
        val walletRepository2 = component.userRepository
        Objects.requireNonNull(walletRepository2, "Cannot return null from a non-@Nullable component method")
        val walletOperation2 = ChannelRouter(walletRepository2, 0)
        viewModelFactory = RequestDetailsViewModel.RequestDetailsViewModelFactory(
            resourceProvider,
            personaRepository,
            dataSource,
            requestQuery,
            requestCommand,
            walletOperation,
            walletOperation1,
            walletOperation2
        )
    }

    /**
     * Compares lower-cased last names in the default locale, and compareValues sorts a null name
     * first. Example: "adams" vs "Baker" compares "adams" with "baker", giving a negative result.
     */
    class NameComparator : Comparator<AccountRecord> {
        override fun compare(a: AccountRecord, b: AccountRecord): Int =
            compareValues(a.lastName?.toLowerCase(Locale.getDefault()), b.lastName?.toLowerCase(Locale.getDefault()))
    }

    override fun onRecipientClick(record: AccountRecord, isChecked: Boolean) {
        // A checked row is removed and an unchecked row added, the same mapping onSelectAll and
        // onDeselectAll use.
        if (isChecked) viewModel.removeChosenItem(record) else viewModel.addChosenItem(record)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are bound to viewLifecycleOwner, so they stop once the view is destroyed.
        viewModel.selectedReplies.observe(viewLifecycleOwner, RequestListObserver(this))
        viewModel.chosenItems.observe(viewLifecycleOwner, SelectionCountObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
