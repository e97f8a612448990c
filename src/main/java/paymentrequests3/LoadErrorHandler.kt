/*
 * On a load failure, logs and reports the error, then still marks the view model ready and
 * recomputes its submit state, the same final steps RequestsLoadedHandler takes on success.
 */
package paymentrequests3

import com.cydador.android.ui.pay.requests.PaymentRequestsViewModel2

internal class LoadErrorHandler(private val fragment: PaymentRequestsViewModel2) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        x00.a_2.a.e(error, "Failed to observe payment request")
        fragment.logger.report(error)
        fragment.isReady = true
        fragment.updateSubmitState()
    }
}
