/*
 * An androidx Observer that, on every profile state change, hides the post's progress indicator
 * and chooses what the payment summary's pay button runs. A loaded value of true installs the
 * wallet-setup dialog, false installs the payment-confirmation launcher, and null installs the
 * error dialog. Each handler gets this observer and reads postView and post from it when clicked.
 */
package app.posts.actions

import androidx.lifecycle.Observer
import app.billing.ProfileLoader
import app.booking2.Booking
import com.cydador.android.ui.posts.PostView
import com.cydador.android.ui.posts.media.payment.PostDisplayPaymentSummaryItemView
import com.vitastudent.my.R

class PaymentRequestObserver<T>(
    val postView: PostView,
    val post: Booking
) : Observer<T> {

    override fun onChanged(p0: T) {
        // Each emitted value must be a ProfileLoader.ProfileState, or this cast throws.
        val state = p0 as ProfileLoader.ProfileState
        postView.setProgressVisible(false)

        val loaded = state.loaded
        // loaded is a nullable Boolean, so it is compared explicitly with true and false, and null
        // drops into the else branch.
        if (loaded == true) {
            val paymentSummary = postView.findCachedViewById(R.id.ppiv_lpv_payment_request) as PostDisplayPaymentSummaryItemView
            paymentSummary.onPayClicked = WalletSetupDialogAction(this)
        } else if (loaded == false) {
            val paymentSummary = postView.findCachedViewById(R.id.ppiv_lpv_payment_request) as PostDisplayPaymentSummaryItemView
            paymentSummary.onPayClicked = PaymentConfirmationLauncher(this)
        } else {
            val paymentSummary = postView.findCachedViewById(R.id.ppiv_lpv_payment_request) as PostDisplayPaymentSummaryItemView
            paymentSummary.onPayClicked = PaymentRequestErrorDialogAction(this)
        }
    }
}
