/*
 * View callback that opens the payment dialog unconditionally, unlike GuardedDialogLambda, which
 * checks for an active subscription first.
 */
package app.postdetails

import android.view.View
import com.cydador.android.ui.posts.details.PostDetailsActivity
import dialogs.showPaymentDialog

class ShowDialogLambda(private val activity: PostDetailsActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.showPaymentDialog()
    }
}
