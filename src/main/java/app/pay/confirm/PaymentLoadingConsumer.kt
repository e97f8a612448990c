/*
 * Receives the Disposable of the starting subscription but ignores it. Its only effect is setting
 * the view model's payment state to Pending.
 */
package app.pay.confirm

import app.pay.confirm.PaymentConfirmationViewModel.PaymentState
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/** A direct payment that starts is pending. */
class PaymentLoadingConsumer(private val owner: PaymentConfirmationViewModel) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        owner.paymentState.j(PaymentState.Pending)
    }
}
