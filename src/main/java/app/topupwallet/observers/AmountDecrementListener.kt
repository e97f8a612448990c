package app.topupwallet.observers

import android.view.View
import com.cydador.android.core.ui.views.textinput.CurrencyInput
import com.vitastudent.my.R

/**
 * Decrements the top-up amount by 1 when the decrease button is tapped.
 * Clamps to zero minimum.
 */
class AmountDecrementListener(
    val owner: ViewStateObserver<*>,
    step: Double,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val input = owner.activity.findCachedViewById(R.id.ci_atuw_amount) as CurrencyInput
        // Starting from 0.5, this gives -0.5, which the next line clamps to 0.0; any amount at or
        // below 1.0 drops to zero.
        val decreased = input.amount - 1.0
        // Prevent negative amount
        input.updateDisplay(if (decreased <= 0.0) 0.0 else decreased)
    }
}
