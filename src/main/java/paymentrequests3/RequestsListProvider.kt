/*
 * Builds PostActions on demand from the view model's requestRepository, passing it the view
 * model's disposables.
 */
package paymentrequests3

import app.posts.actions.PostActions
import com.cydador.android.ui.pay.requests.PaymentRequestsViewModel2

internal class RequestsListProvider(private val fragment: PaymentRequestsViewModel2) : () -> PostActions {
    override fun invoke(): PostActions {
        return fragment.requestRepository.build(fragment.disposables)
    }
}
