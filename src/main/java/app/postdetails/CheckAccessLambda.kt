/*
 * View callback that starts checkout in the view model, using whichever payment method position
 * the activity currently has selected.
 */
package app.postdetails

import android.view.View
import com.cydador.android.ui.posts.details.PostDetailsActivity

class CheckAccessLambda(private val activity: PostDetailsActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.viewModel.checkout(activity.selectedPaymentMethod)
    }
}
