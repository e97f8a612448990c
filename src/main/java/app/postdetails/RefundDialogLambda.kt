/*
 * View callback that asks for refund confirmation when a subscription is active and the view model
 * marks the post refundable, and otherwise forwards to the view model's action handler.
 */
package app.postdetails

import android.view.View
import com.cydador.android.ui.posts.details.PostDetailsActivity
import com.vitastudent.my.R

class RefundDialogLambda(private val activity: PostDetailsActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // Both conditions must hold; if either fails, the dialog is skipped and onActionClicked is
        // called directly.
        if (activity.viewModel.hasActiveSubscription() && activity.viewModel.isRefundable) {
            activity.showConfirmDialog(
                R.string.post_payment_request_refund_dialog_title,
                R.string.post_payment_request_refund_dialog_message,
                R.string.post_payment_request_refund_dialog_action_positive,
                R.string.post_payment_request_refund_dialog_action_negative,
                RefundActionLambda(activity),
                activity.defaultConfig
            )
        } else {
            activity.viewModel.onActionClicked()
        }
    }
}
