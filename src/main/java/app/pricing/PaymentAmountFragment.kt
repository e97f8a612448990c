/*
 * Shows and edits the payment amount and the variable-pricing switch. Views are found and bound in
 * onCreateView. The base onViewCreated then renders the stored reward and calls bindViews, and
 * this class adds observers that push currency, page settings and pricing type from the view
 * models into the views. User edits flow the other way: the amount input writes
 * paymentViewModel.amount and the switch writes pricingTypeMutable. The observers compare against
 * the current view state before writing.
 */
package app.pricing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.drawer.DrawerUtils
import app.formula.Complexity
import app.ui.bindings.PollVoteViewBinding
import com.cydador.android.core.ui.views.textinput.CurrencyInput
import com.cydador.android.ui.createpost.PostDataViewModel
import com.vitastudent.my.R
import app.booking2.PollPost
import ui.clicks.setDebouncedClickListener

class PaymentAmountFragment : PaymentFragmentBase() {

    /**
     * Only a non-null reward updates the input; a reward whose amount is null shows 0.0.
     */
    override fun renderState(reward: PollPost.Reward?) {
        reward?.let {
            (binding.input as CurrencyInput).updateDisplay(reward.amount ?: 0.0)
        }
    }

    override fun getLayoutId() = R.layout.fragment_post_media_payment_amount

    lateinit var binding : PollVoteViewBinding

    override fun onCreateView(
        inflater : LayoutInflater,
        container : ViewGroup?,
        savedInstanceState : Bundle?
    ) : View {
        val root = inflater.inflate(getLayoutId(), container, false)

        val priceContainer = root.findViewById<LinearLayout>(R.id.price_container)
        val priceInput = root.findViewById<CurrencyInput>(R.id.price_input)
        val priceTitle = root.findViewById<TextView>(R.id.price_title)
        val variable = root.findViewById<SwitchCompat>(R.id.variable)
        val variableContainer = root.findViewById<RelativeLayout>(R.id.variable_container)
        // Each lookup is checked before binding. The message names only the first missing ID in
        // lookup order, so if both price_input and variable are absent, only price_input is
        // reported.
        if (priceContainer == null || priceInput == null || priceTitle == null || variable == null || variableContainer == null) {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                if (priceContainer == null) {
                    R.id.price_container
                } else if (priceInput == null) {
                    R.id.price_input
                } else if (priceTitle == null) {
                    R.id.price_title
                } else if (variable == null) {
                    R.id.variable
                } else {
                    R.id.variable_container
                }
            )}")
        }
        binding = PollVoteViewBinding(
            root as LinearLayout,
            priceContainer,
            priceInput,
            priceTitle,
            variable,
            variableContainer
        )

        // paymentViewModel is resolved each time the callback runs, not when the callback is
        // assigned.
        priceInput.amountChanged = {
            paymentViewModel.amount.value = it
        }

        return binding.root
    }

    override fun onViewCreated(
        view : View,
        di : Bundle?
    ) {
        // The base call runs first: it renders the current payment request and applies bindViews
        // before the observers below are attached.
        super.onViewCreated(view, di)

        paymentViewModel.currency.observe(viewLifecycleOwner, CurrencyObserver(this))

        getPostDataViewModel().pageSettings.observe(viewLifecycleOwner, PriceEnabledObserver(this))

        paymentViewModel.pricingType.observe(viewLifecycleOwner, VariableSwitchObserver(this))

        // The switch can be toggled only in the create configuration. Any other configuration
        // state, including a null value, makes the switch non-clickable with a disabled
        // background, and a tap on the footer shows the edit-disabled message instead.
        if (getPostDataViewModel().configuration.value is PostDataViewModel.ConfigurationState.ConfigSuccessState.CreateSuccessState) {
            (binding.toggle as SwitchCompat).setOnCheckedChangeListener(variableChangedListener)
        } else {
            (binding.toggle as SwitchCompat).isClickable = false
            (binding.toggle as SwitchCompat).setBackgroundResource(R.color.post_edit_field_disabled)
            (binding.footer as RelativeLayout).setDebouncedClickListener {
                showEditDisabledMessage()
            }
        }
    }

    /**
     * VariableSwitchObserver shares this listener and detaches and reattaches it around
     * programmatic changes. Checked maps to Variable, unchecked to Simple.
     */
    val variableChangedListener: CompoundButton.OnCheckedChangeListener =
        object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                paymentViewModel.pricingTypeMutable.value = if (isChecked) Complexity.Variable else Complexity.Simple
            }
        }

    /**
     * Called by the base onViewCreated after renderState. Styles the input and the switch by the
     * post's audience type.
     */
    override fun bindViews() {
        (binding.input as CurrencyInput).palette = getPostDataViewModel().audienceType
        DrawerUtils.tintSwitch(binding.toggle as SwitchCompat, R.color.disabled_grey, getPostDataViewModel().audienceType)
    }

    /**
     * Left empty; the base onDestroyView still calls it after the superclass teardown.
     */
    override fun onViewCleared() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
