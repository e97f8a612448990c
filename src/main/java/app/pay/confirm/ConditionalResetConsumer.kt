/*
 * On every emitted value, resets the view model's wallet sync only when constructed with
 * shouldReset true.
 */
package app.pay.confirm

class ConditionalResetConsumer<T>(private val owner: PaymentConfirmationViewModel, private val shouldReset: Boolean) : ix.f_2<T> {
    override fun accept(t: T) {
        if (shouldReset) owner.walletSync.reset()
    }
}
