/*
 * Error handler for the payment-setup subscription in PostActions: passes the error with a message
 * to x00.a_2.a.e, then to errorLogger.handle.
 */
package app.posts.actions

class PaymentAccountObserverError(private val controller: PostActions) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        x00.a_2.a.e(it, "Unable to observe active payment account")
        controller.errorLogger.handle(it)
    }
}
