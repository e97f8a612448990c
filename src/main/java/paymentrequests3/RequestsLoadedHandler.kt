/*
 * Publishes each loaded RequestState to requestsState, then marks the view model ready and
 * recomputes its submit state. LoadErrorHandler ends with the same two steps on failure.
 */
package paymentrequests3

import com.cydador.android.ui.pay.requests.PaymentRequestsViewModel2
import com.cydador.android.ui.pay.requests.PaymentRequestsViewModel2.RequestState

internal class RequestsLoadedHandler(private val fragment: PaymentRequestsViewModel2) : (RequestState) -> Unit {
    override fun invoke(state: RequestState) {
        fragment.requestsState.setValue(state)
        fragment.isReady = true
        fragment.updateSubmitState()
    }
}
