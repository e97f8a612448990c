/*
 * Asks for confirmation before declining a payment request, showing a dialog built from the
 * decline title, message and action label strings and passing DeclineAction(view) along with them.
 */
package app.posts.actions

import com.cydador.android.ui.posts.PostView
import com.vitastudent.my.R

internal class PaymentDeclineDialogLauncher(private val view: PostView) : () -> Unit {

    override fun invoke() {
        PostView.showConfirmationDialog(
            view,
            R.string.post_payment_request_decline_dialog_title,
            R.string.post_payment_request_decline_dialog_message,
            R.string.post_payment_request_decline_dialog_action_positive,
            DeclineAction(view),
            R.string.post_payment_request_decline_dialog_action_negative
        )
    }

}
