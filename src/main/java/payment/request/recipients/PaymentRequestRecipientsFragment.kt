/*
 * Base screen that lists payment-request recipients in a RecyclerView under a select-all row,
 * backed by an activity-scoped RequestDetailsViewModel. Subclasses supply the selection behaviour
 * through three abstract callbacks: row clicks reach onRecipientClick via RecipientClickHandler,
 * and the select-all row calls onSelectAll or onDeselectAll. Data comes in through showRecipients,
 * which sorts rows by last name, and syncSelectionState, which sets the checkbox and each row's
 * selected flag and notifies only rows whose flag changed. viewModelFactory must be assigned
 * before viewModel is first read.
 */
package payment.request.recipients

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.booking2.AccountRecord
import app.cards.draft.CardDraft
import app.category.ColorPalette
import app.factory2.LoaderFactory
import app.feedback.BaseFragment
import com.cydador.android.ui.cydador.wallet.requests.details.RequestDetailsViewModel
import com.vitastudent.my.R
import java.util.Locale
import adapters.AdapterListUpdater

abstract class PaymentRequestRecipientsFragment : BaseFragment() {

    /**
     * The lazy viewModel delegate reads this on first use, so reading viewModel before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: RequestDetailsViewModel.RequestDetailsViewModelFactory

    var listMode = ColorPalette.DEFAULT

    /**
     * The lambda reads listMode when it runs, so the row adapter gets the value in effect at that
     * moment.
     */
    val adapter = AdapterListUpdater<AccountRecord, DordaTorAdapter> {
        DordaTorAdapter(it, listMode, RecipientClickHandler(this))
    }

    private val wrappedAdapter = LoaderFactory.create(0, adapter)

    /**
     * Scoped to the activity, so other fragments of the same activity that use this factory get
     * the same instance.
     */
    val viewModel: RequestDetailsViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[RequestDetailsViewModel::class.java]
    }

    override fun getLayoutId(): Int = R.layout.fragment_payment_request_recipients

    /**
     * Case-insensitive under the default locale; a null last name sorts before any non-null one
     * because compareValues orders null first.
     */
    class RecipientNameComparator : Comparator<AccountRecord> {
        override fun compare(o1: AccountRecord, o2: AccountRecord): Int {
            return compareValues(
                o1.lastName?.lowercase(Locale.getDefault()),
                o2.lastName?.lowercase(Locale.getDefault())
            )
        }
    }

    /**
     * Null or empty input hides the select-all row, and a null list is shown as an empty one.
     */
    open fun showRecipients(items: List<AccountRecord>?) {
        requireView().findViewById<ConstraintLayout>(R.id.cl_fprr_select_all_container).visibility =
            if (items.isNullOrEmpty()) View.GONE else View.VISIBLE
        adapter.setItems(
            items?.sortedWith(RecipientNameComparator()) ?: ArrayList()
        )
    }

    /**
     * The checkbox is checked only when the selection is non-empty and its size equals
     * loadedItems: 3 selected of 3 loaded checks it, while 2 of 3 or 0 of 0 leave it unchecked.
     * Rows match the selection by first name.
     */
    fun syncSelectionState(selectedItems: List<AccountRecord>?, loadedItems: Int) {
        requireView().findViewById<CheckBox>(R.id.cb_fprr_select_all).isChecked =
            !selectedItems.isNullOrEmpty() && selectedItems.size == loadedItems

        // A null selection differs from every row's state, so each row is refreshed
        adapter.items.forEachIndexed { index, item ->
            val isSelected =
                selectedItems?.any { it.firstName == item.d.recipient.firstName }
            if (adapter.item(index).d.selected != isSelected) {
                adapter.item(index).d.selected = isSelected == true
                // Notified on the wrapped adapter because that is the one attached to the
                // RecyclerView.
                wrappedAdapter.notifyItemChanged(index)
            }
        }
    }

    abstract fun onSelectAll()

    abstract fun onDeselectAll()

    abstract fun onRecipientClick(model: AccountRecord, isSelected: Boolean)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ConstraintLayout>(R.id.cl_fprr_select_all_container)
            .setOnClickListener {
                if (requireView().findViewById<CheckBox>(R.id.cb_fprr_select_all).isChecked) {
                    onSelectAll()
                } else {
                    onDeselectAll()
                }
            }

        // This listener only swaps the label text; the select-all callbacks are driven by the
        // container click above.
        requireView().findViewById<CheckBox>(R.id.cb_fprr_select_all)
            .setOnCheckedChangeListener { _, isChecked ->
                requireView().findViewById<TextView>(R.id.tv_fprr_select_all_label).also {
                    it.text = getString(
                        if (isChecked) R.string.payment_request_details_action_unselect_all
                        else R.string.payment_request_details_action_select_all
                    )
                }
            }

        requireView().findViewById<RecyclerView>(R.id.rv_fprr_recipients).also {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = wrappedAdapter
            it.itemAnimator = DefaultItemAnimator().apply {
                // With change animations off, notifyItemChanged redraws a row in place without a
                // cross-fade.
                supportsChangeAnimations = false
            }
        }

        viewModel.requestState.observe(viewLifecycleOwner, SelectAllThemeObserver<CardDraft>(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
