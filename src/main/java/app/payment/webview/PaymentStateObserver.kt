/*
 * Drives the payment screen from view model states. A Loaded state posts the page load onto the
 * web view's queue, and Failed shows an error bar and cancels the result.
 */
package app.payment.webview

import android.app.Activity
import android.graphics.Color
import androidx.lifecycle.Observer
import bx.MessageBar
import app.payment.webview.HppViewModel.HppState
import app.ui2.setVisible
import com.cydador.android.ui.pay.globalpayments.GlobalPaymentsActivity
import com.vitastudent.my.R

class PaymentStateObserver(
    val activity: GlobalPaymentsActivity
) : Observer<HppState> {
    override fun onChanged(viewState: HppState?) {
        // Passes true only when the state is Completed; every other state, and null, passes false.
        activity.binding.loading.setVisible(viewState == HppState.Completed)
        when (viewState) {
            is HppState.Loaded -> {
                activity.binding.hppWebView.post(
                    LoadBaseUrlRunnable(
                        activity,
                        viewState
                    )
                )
            }
            HppState.Failed -> {
                with(MessageBar.Builder(activity)) {
                    backgroundColor = b0.b_2.b(activity, R.color.error_red)
                    message = "Failed to retrieve current user"
                    textColor = Color.WHITE
                    show()
                }
                // resultSent is left unchanged here, so a later back key press can still set
                // RESULT_CANCELED.
                activity.setResult(Activity.RESULT_CANCELED)
            }
            else -> Unit
        }
    }
}
