/*
 * Keeps the variable-pricing switch in step with the pricing type held by the view model.
 */
package app.pricing

import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer
import app.formula.Complexity
import com.cydador.android.ui.createpost.PostDataViewModel

class VariableSwitchObserver<T>(
    val fragment: PaymentAmountFragment
) : Observer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(pricingType: T) {
        val oldVariable = (fragment.binding.toggle as SwitchCompat).isChecked
        // Only Variable checks the switch; Simple or any other value unchecks it.
        val newVariable = (pricingType as Complexity) == Complexity.Variable

        // If the states already match, nothing happens. Otherwise the listener is removed first,
        // so setting isChecked doesn't run variableChangedListener and write the same type back.
        if (oldVariable != newVariable) {
            (fragment.binding.toggle as SwitchCompat).setOnCheckedChangeListener(null)

            (fragment.binding.toggle as SwitchCompat).isChecked = newVariable

            // Reattached only in the create configuration, matching onViewCreated, so in other
            // states the switch keeps no listener.
            if (fragment.getPostDataViewModel().configuration.value is PostDataViewModel.ConfigurationState.ConfigSuccessState.CreateSuccessState) {
                (fragment.binding.toggle as SwitchCompat).setOnCheckedChangeListener(fragment.variableChangedListener)
            }
        }
    }

}
