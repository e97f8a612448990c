/*
 * View callback that opens a confirmation dialog for declining a payment request, with the
 * positive action wired to a DeclineActionLambda bound to the same activity.
 */
package app.postdetails

import android.view.View
import com.cydador.android.ui.posts.details.PostDetailsActivity
import com.vitastudent.my.R

class DeclineDialogLambda(private val activity: PostDetailsActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // Arguments follow the order title, message, positive label, negative label, positive
        // callback, then configuration.
        activity.showConfirmDialog(
            R.string.post_payment_request_decline_dialog_title,
            R.string.post_payment_request_decline_dialog_message,
            R.string.post_payment_request_decline_dialog_action_positive,
            R.string.post_payment_request_decline_dialog_action_negative,
            DeclineActionLambda(activity),
            activity.defaultConfig
        )
    }
}
