package app.topupwallet.observers

import com.cydador.android.core.ui.views.textinput.CurrencyInput
import com.vitastudent.my.R

/**
 * Sets the top-up amount input to its default of 20.
 */
class AmountPresetRunnable(
    val owner: ViewStateObserver<*>
) : Runnable {
    /**
     * Overwrites whatever amount is shown with 20; runs later from the input's post queue.
     */
    override fun run() {
        (owner.activity
            .findCachedViewById(R.id.ci_atuw_amount) as CurrencyInput)
            .updateDisplay(20.0)
    }
}
