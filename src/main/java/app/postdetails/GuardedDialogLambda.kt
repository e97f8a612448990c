/*
 * View callback that opens the payment dialog when a subscription is active, and otherwise starts
 * checkout with the selected payment method position.
 */
package app.postdetails

import android.view.View
import com.cydador.android.ui.posts.details.PostDetailsActivity
import dialogs.showPaymentDialog

class GuardedDialogLambda(private val activity: PostDetailsActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        if (activity.viewModel.hasActiveSubscription()) {
            activity.showPaymentDialog()
        } else {
            activity.viewModel.checkout(activity.selectedPaymentMethod)
        }
    }
}
