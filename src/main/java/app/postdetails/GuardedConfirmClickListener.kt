/*
 * Click listener that shows the payment request error when a subscription is active, and otherwise
 * starts checkout with the selected payment method.
 */
package app.postdetails

import android.view.View
import com.cydador.android.ui.posts.details.PostDetailsActivity

class GuardedConfirmClickListener(private val activity: PostDetailsActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        if (activity.viewModel.hasActiveSubscription()) {
            activity.showPaymentRequestError()
        } else {
            activity.viewModel.checkout(activity.selectedPaymentMethod)
        }
    }
}
