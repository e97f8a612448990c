/*
 * Stores each selected position on the activity, where the checkout callbacks later read it as the
 * payment method.
 */
package app.postdetails

import com.cydador.android.ui.posts.details.PostDetailsActivity

class SelectedPositionLambda(private val activity: PostDetailsActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        activity.selectedPaymentMethod = position
    }
}
