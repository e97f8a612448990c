/*
 * Opens the payment confirmation screen for a booking post with an
 * action.launch.paymentconfirmation intent passed through withPackage. Its configuration bundles
 * the group's theme and payment settings with a SimpleTransaction built from group, post, payment
 * and author fields. It also carries a flag that is false in both preview display modes and true
 * otherwise.
 */
package app.posts.actions

import android.content.Intent
import app.booking2.Booking
import booking.PaymentStatus
import com.cydador.android.ui.posts.PostView
import app.intents.withPackage
import payment.PaymentConfirmation
import app.model6.Transaction

class PaymentConfirmationLauncher2(
    private val view: PostView,
    private val post: Booking,
    private val mode: PostView.DisplayMode
) : () -> Unit {

    override fun invoke() {
        with(post) {
            val intent = Intent("action.launch.paymentconfirmation").withPackage(view.context).putExtra(
                "arg.paymentconfirmation.configuration", PaymentConfirmation.Configuration(group.theme, group.paymentSettings, Transaction.SimpleTransaction(
                    group.id, group.name, id, version, payment.currency, author.avatar,
                    amount = payment.amount, title = title, authorName = author.name, paymentMethod = payment.method
                ), mode != PostView.DisplayMode.PREVIEW_DETAIL && mode != PostView.DisplayMode.PREVIEW_SUMMARY)
            )
            // Only a pending payment launches for a result, under request code 3721; any other
            // status just starts the screen.
            if (payment.status is PaymentStatus.Pending) {
                view.launchIntentForResult(intent, 3721)
            } else {
                view.launchIntent(intent)
            }
        }
    }

}
