/*
 * Rebuilds the reward from the payment view model whenever the mediator emits. It reads the
 * current pricing type, amount, currency, products, product models and installments, then writes
 * the new reward into the shared payment request.
 */
package app.pricing

import androidx.lifecycle.Observer
import app.booking2.PollPost

class CombinedStateObserver<T>(val fragment: PaymentRequestFragment) : Observer<T> {
    override fun onChanged(p1: T) {
        fragment.apply {
            val paymentRequest = viewModel.mutablePaymentRequest
            paymentViewModel.apply {
                paymentRequest.l(
                    PollPost.Reward(
                        pricingType.d(),
                        amount.d(),
                        currency.d(),
                        products.d(),
                        productModels.d(),
                        installments.d()
                    )
                )
            }
        }
    }
}
