/*
 * Ignores each emitted value and gives PaymentState.Pending to paymentState.j.
 */
package app.pay.confirm

import app.pay.confirm.PaymentConfirmationViewModel.PaymentState

class ResultConsumer<T>(private val owner: PaymentConfirmationViewModel) : ix.f_2<T> {
    override fun accept(t: T) {
        owner.paymentState.j(PaymentState.Pending)
    }
}
