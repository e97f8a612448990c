package app.topupwallet.observers

import android.view.View
import com.cydador.android.core.ui.views.textinput.CurrencyInput
import com.vitastudent.my.R

/**
 * Increments the top-up amount by 1 when the increase button is tapped.
 */
class AmountIncrementListener(
    val owner: ViewStateObserver<*>,
    step: Double,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val input = owner.activity.findCachedViewById(R.id.ci_atuw_amount) as CurrencyInput
        // Adds 1.0 to the current amount, so 20.0 becomes 21.0; no upper bound is applied.
        input.updateDisplay(input.amount + 1.0)
    }
}
