/*
 * Hides the keyboard through the clicked view's window token and the input method system service,
 * before the view model's direct payment starts.
 */
package app.pay.confirm

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Hides the keyboard, then pays from the wallet. */
class HideKeyboardHandler(private val owner: PaymentInfoObserver<*>) : (View) -> Unit {
    override fun invoke(p1: View) {
        val activity = owner.activity
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(p1.windowToken, 0)
        activity.viewModel.payDirect()
    }
}
