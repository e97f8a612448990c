/*
 * Shows a searchable list of admins taken from the fragment arguments and reports the one clicked
 * to the host Activity. onAttach takes the host as OnAdminClickListener when it implements that
 * interface, onCreateView builds the binding, and onViewCreated relies on that binding to fill the
 * list and wire the click handler, the filter predicate and the search listener; onDestroyView
 * clears it again. AdminClickHandler, AdminSearchListener and BottomSpacingDecoration each hold
 * this fragment and read its listener, adapter or context.
 */
package extras2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ae.a_2
import app.binding2.PaymentRequestViewModel
import app.component.AppComponent
import app.feedback.BaseFragment
import app.mapper.Mappers
import com.cydador.android.core.model.persona.PersonaModel
import com.vitastudent.my.R
import e.l_2

class AdminSelectionFragment : BaseFragment() {

    /**
     * Read lazily on first use in onViewCreated; requireArguments throws when the fragment has no
     * arguments bundle.
     */
    private val selectedAdmin by lazy { requireArguments().getString("arg.extras.selected") }
    /**
     * The serialized value must be a list of PersonaModel; a missing key yields null, and casting
     * that to the non-null list type throws.
     */
    private val admins by lazy { requireArguments().getSerializable("arg.extras.admins") as List<PersonaModel> }

    /**
     * Non-null only between onCreateView and onDestroyView, so every binding!! access must happen
     * inside that window.
     */
    var binding: PaymentRequestViewModel? = null

    val adapter = a_2<AdminPersonaItem>()

    override fun getLayoutId(): Int = R.layout.fragment_manage_cydador_extras

    override fun injectComponent(activity: FragmentActivity, appComponent: AppComponent) {
        Mappers.requireSet(appComponent, AppComponent::class.java)
    }

    /**
     * Set in onAttach only when the host context implements OnAdminClickListener; while it is
     * null, AdminClickHandler still returns true but notifies no one.
     */
    var listener: OnAdminClickListener? = null

    /** callback to notify owner Activity of actions. */
    interface OnAdminClickListener {
        /** the admin has been selected/clicked. */
        fun onAdminClicked(admin: PersonaModel)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is OnAdminClickListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // missingId is advanced before each check, so the exception names the first absent view,
        // for example R.id.message when the search view and list exist but the message does not.
        val view = inflater.inflate(R.layout.fragment_extras_admin_selection, container, false)
        // Id of the view currently looked up, reported if it is missing
        var missingId = R.id.admin_search
        val adminSearch = l_2.h(view, R.id.admin_search) as SearchView?
        if (adminSearch != null) {
            missingId = R.id.admins
            val adminList = l_2.h(view, R.id.admins) as RecyclerView?
            if (adminList != null) {
                missingId = R.id.message
                val message = l_2.h(view, R.id.message) as TextView?
                if (message != null) {
                    missingId = R.id.title
                    val title = l_2.h(view, R.id.title) as TextView?
                    if (title != null) {
                        val root = view as ConstraintLayout
                        binding = PaymentRequestViewModel(root, adminSearch, adminList, message, title)
                        return root
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shows the raw selected-admin argument, which is null when that key is absent.
        binding!!.message.text = selectedAdmin

        binding!!.admins.adapter = adapter
        binding!!.admins.layoutManager = LinearLayoutManager(context)
        binding!!.admins.addItemDecoration(BottomSpacingDecoration(this))

        val itemAdapter = adapter.z
        // Each admin becomes an AdminPersonaItem, and the list is handed to adapter.z through p
        // and then u.
        itemAdapter.u(itemAdapter.p(admins.map { AdminPersonaItem(it) }), true, null)

        adapter.r = AdminClickHandler(this)

        // The same object that AdminSearchListener calls filter on receives AdminFilterPredicate
        // as its d.
        adapter.z.n.d = AdminFilterPredicate

        binding!!.adminSearch.setOnQueryTextListener(AdminSearchListener(this@AdminSelectionFragment))
    }

    override fun onViewCleared() {
    }
}
