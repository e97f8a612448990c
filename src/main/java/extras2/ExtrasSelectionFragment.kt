/*
 * Lists the extra names passed in the arguments, lets the user select one and hands it to the host
 * Activity when the continue action is pressed. onAttach takes the host as ExtrasSelectionListener
 * when it implements that interface, and onCreateView builds the binding. onViewCreated wires the
 * continue action, configures selection through g_2.e(adapter) with ExtraSelectionCallback, and
 * then either fills the list or shows the empty hint. selectedExtra is the shared state:
 * ExtraSelectionCallback writes it and ContinueClickListener reads it.
 */
package extras2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ae.a_2
import app.binding2.Status2
import app.component.AppComponent
import app.feedback.BaseFragment
import app.mapper.Mappers
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.vitastudent.my.R
import e.l_2
import he.g_2

class ExtrasSelectionFragment : BaseFragment() {

    /**
     * Read lazily from the arguments on first use in onViewCreated; it is null when the key is
     * absent.
     */
    private val extrasList by lazy { requireArguments().getStringArrayList("arg.extras.list") }

    /**
     * Valid only between onCreateView and onDestroyView; ExtraSelectionCallback reads it with
     * binding!!, so a selection event outside that window throws.
     */
    var binding: Status2? = null

    val adapter = a_2<ExtraItem>()

    override fun getLayoutId(): Int = R.layout.fragment_manage_cydador_extras

    override fun injectComponent(activity: FragmentActivity, appComponent: AppComponent) {
        Mappers.requireSet(appComponent, AppComponent::class.java)
    }

    /**
     * Set in onAttach only when the host context implements ExtrasSelectionListener; while it is
     * null, pressing continue does nothing.
     */
    var listener: ExtrasSelectionListener? = null

    /** callback to notify owner Activity of actions. */
    interface ExtrasSelectionListener {
        /** the extra is selected. */
        fun onExtraSelected(extra: String)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is ExtrasSelectionListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_extras, container, false)
        // Id of the view currently looked up, reported if it is missing
        var missingId = R.id.continue_action
        val continueAction = l_2.h(view, R.id.continue_action) as PaletteSolidGradientButton?
        if (continueAction != null) {
            missingId = R.id.empty_hint
            val emptyHint = l_2.h(view, R.id.empty_hint) as TextView?
            if (emptyHint != null) {
                missingId = R.id.extras
                val extras = l_2.h(view, R.id.extras) as RecyclerView?
                if (extras != null) {
                    missingId = R.id.select_extra_hint
                    val selectExtraHint = l_2.h(view, R.id.select_extra_hint) as TextView?
                    if (selectExtraHint != null) {
                        missingId = R.id.title
                        val title = l_2.h(view, R.id.title) as TextView?
                        if (title != null) {
                            // The root must be a ConstraintLayout, or this cast throws.
                            val root = view as ConstraintLayout
                            binding = Status2(root, continueAction, emptyHint, extras, selectExtraHint, title)
                            return root
                        }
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

        binding!!.continueAction.setOnClickListener(ContinueClickListener(this))

        // On the object that g_2.e returns for this adapter, this sets e and a to true and
        // registers ExtraSelectionCallback as f, before the adapter is attached to the
        // RecyclerView.
        g_2.e(adapter).run {
            e = true
            a = true
            f = ExtraSelectionCallback(this@ExtrasSelectionFragment)
        }

        binding!!.extras.adapter = adapter
        binding!!.extras.layoutManager = LinearLayoutManager(context)
        binding!!.extras.addItemDecoration(ExtrasSpacingDecoration(this))

        // A null or empty list takes the else branch: the empty hint replaces the select hint and
        // continue is disabled, so nothing can be sent.
        if (extrasList.orEmpty().isNotEmpty())
            // In this branch extrasList is known to be non-null, so the safe calls always go
            // ahead.
            extrasList?.map { ExtraItem(it) }?.let { items ->
                val itemAdapter = adapter.z
                itemAdapter.u(itemAdapter.p(items), true, null)
            }
        else {
            binding!!.emptyHint.visibility = View.VISIBLE
            binding!!.selectExtraHint.visibility = View.GONE

            binding!!.continueAction.isEnabled = false
        }
    }

    /**
     * Written by ExtraSelectionCallback on each selection and read by ContinueClickListener at
     * click time, so the button sends the most recently selected name.
     */
    var selectedExtra = ""

    override fun onViewCleared() {

    }
}
