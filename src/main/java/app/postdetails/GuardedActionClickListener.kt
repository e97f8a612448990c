/*
 * Click listener that runs the default action when the view model reports an active subscription,
 * and otherwise starts checkout with the selected payment method.
 */
package app.postdetails

import android.view.View
import com.cydador.android.ui.posts.details.PostDetailsActivity

class GuardedActionClickListener(private val activity: PostDetailsActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        if (activity.viewModel.hasActiveSubscription()) {
            activity.performDefaultAction(activity.defaultConfig)
        } else {
            activity.viewModel.checkout(activity.selectedPaymentMethod)
        }
    }
}
