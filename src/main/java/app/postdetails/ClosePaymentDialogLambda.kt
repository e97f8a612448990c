/*
 * View callback that picks which close-payment dialog the activity shows, based on the booking it
 * was built with.
 */
package app.postdetails

import android.view.View
import app.booking2.Booking
import com.cydador.android.ui.posts.details.PostDetailsActivity
import com.vitastudent.my.R

class ClosePaymentDialogLambda(
    private val activity: PostDetailsActivity,
    private val payment: Booking
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Details take precedence, so a booking that has details gets the event texts even if it
        // is also partner-only.
        if (payment.hasDetails()) {
            activity.showClosePaymentDialog(
                R.string.post_event_close_dialog_title,
                R.string.post_event_close_dialog_message
            )
        } else if (payment.isPartnerOnly()) {
            activity.showClosePaymentDialog(
                R.string.post_payment_close_payment_dialog_title,
                R.string.post_payment_close_payment_dialog_message
            )
        }
    }
}
