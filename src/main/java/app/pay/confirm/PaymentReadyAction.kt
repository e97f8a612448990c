/*
 * Each invocation sets the view model's payment state to Succeeded.Open and changes nothing else.
 */
package app.pay.confirm

import app.pay.confirm.PaymentConfirmationViewModel.PaymentState

/** The direct payment went through. */
class PaymentReadyAction(private val owner: PaymentConfirmationViewModel) : () -> Unit {
    override fun invoke() {
        owner.paymentState.j(PaymentState.Succeeded.Open)
    }
}
