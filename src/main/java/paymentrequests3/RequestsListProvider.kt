package paymentrequests3

import com.cydador.android.ui.pay.requests.PaymentRequestsViewModel2

internal class RequestsListProvider(private val fragment: PaymentRequestsViewModel2) : () -> Any? {
    override fun invoke(): Any? {
        // Each call fetches again and passes the view model's disposables.
        return fragment.requestRepository.fetchRequests(fragment.disposables)
    }
}
