package paymentrequests3

import androidx.lifecycle.Observer

internal class BalanceDeductObserver(private val fragment: PaymentRequestsListFragment) : Observer<Double?> {
    override fun onChanged(request: Double?) {
        // Null values are ignored; otherwise the value is subtracted from the amount before
        // sending.
        request?.let {
            fragment.stateViewModel.let {
                val requests = it.paymentRequests.value!!.copy()
                requests.amount -= request
                // Failures are dropped silently and leave paymentRequests as it was; on success the
                // updated copy is handed to paymentRequests.
                val subscription = it.authSource.source.updateProduct(requests.toDto())
                    .q(ey.a_2.c)
                    .k(ex.a_2.a())
                    .o(BalanceUpdateRunnable(it, requests), ErrorIgnoringConsumer)
                yx.g_2<io.reactivex.disposables.Disposable>(16, 0.75f).a(subscription)
            }
        }
    }
}
