/*
 * Builds a transaction from the observer's booking and its origin, then bundles it with the
 * origin's palette and branding into a choice. It starts the payment-confirmation screen through
 * the post view with an intent carrying that choice.
 */
package app.posts.actions

import android.content.Intent
import app.calendar.ModelConverters
import app.model6.Choice
import app.model6.Transaction

class PaymentConfirmationLauncher(
    val owner: PaymentRequestObserver<*>
) : Function0<Unit> {
    override fun invoke() {
        val view = owner.postView
        val context = view.context
        val post = owner.post
        val info = post.origin
        val palette = info.palette
        // The booking's price must be non-null, because each of the three !! reads throws
        // NullPointerException otherwise; a null amount is sent as 0.0.
        val transaction = Transaction.SimpleTransaction(
            id = info.author,
            label = info.title,
            code = post.id,
            count = post.rating,
            currency = post.price!!.currency,
            address = post.route.start,
            amount = post.price!!.amount ?: 0.0,
            status = post.hotelId,
            reference = post.route.title,
            mode = post.price!!.status
        )
        val choice = Choice.ExtendedChoice(palette, info.branding, transaction)
        // withPackage is applied to the implicit action intent before the choice is attached under
        // the configuration extra key.
        val intent = ModelConverters.withPackage(
            Intent("action.launch.paymentconfirmation"),
            context
        ).putExtra("arg.paymentconfirmation.configuration", choice)
        view.launchIntent(intent)
    }
}
