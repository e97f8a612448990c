/*
 * View callback that always shows the activity's payment request error, whatever the subscription
 * state.
 */
package app.postdetails

import android.view.View
import com.cydador.android.ui.posts.details.PostDetailsActivity

class ConfirmActionLambda(private val activity: PostDetailsActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.showPaymentRequestError()
    }
}
