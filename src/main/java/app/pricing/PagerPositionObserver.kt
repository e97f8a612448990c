/*
 * Keeps the pager in step with the pricing type. Complex selects page 1 and any other value
 * selects page 0, each without animation. Each switch happens only when the page differs, so a
 * repeated value does nothing and no page-change loop starts.
 */
package app.pricing

import androidx.lifecycle.Observer
import app.formula.Complexity
import x00.Logger

class PagerPositionObserver<T>(val fragment: PaymentRequestFragment) : Observer<T> {
    override fun onChanged(p1: T) {
        (p1 as Complexity).apply {
            if (this == Complexity.Complex && fragment.binding.tenthView.currentItem != 1) {
                Logger.instance.log("Setting view to COMPLEX")
                fragment.binding.tenthView.setCurrentItem(1, false)
                return
            }
            if (this != Complexity.Complex && fragment.binding.tenthView.currentItem != 0) {
                Logger.instance.log("Setting view to SIMPLE/VARIABLE")
                fragment.binding.tenthView.setCurrentItem(0, false)
            }
        }
    }
}
