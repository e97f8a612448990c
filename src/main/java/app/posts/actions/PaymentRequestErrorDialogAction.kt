/*
 * Builds a dialog through g_2 on the post view's context, using the error, payment-request-error
 * and ok strings, then calls o on it.
 */
package app.posts.actions

import com.vitastudent.my.R
import d3.g_2

class PaymentRequestErrorDialogAction(
    val owner: PaymentRequestObserver<*>
) : Function0<Unit> {
    override fun invoke() {
        val view = owner.postView
        val builder = g_2.a_2(view.context)
        builder.p(R.string.error)
        builder.b(R.string.post_payment_request_error)
        builder.n(R.string.ok)
        builder.o()
    }
}
