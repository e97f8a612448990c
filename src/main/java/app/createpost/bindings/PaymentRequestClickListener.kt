package app.createpost.bindings

import android.view.View
import app.booking2.PollPost
import com.vitastudent.my.R

/** Starts a payment-request post when the post is valid, otherwise shows a warning. */
internal class PaymentRequestClickListener(private val host: PostStateObserver3) : View.OnClickListener {
    override fun onClick(view: View) {
        // Validity is checked at click time; an invalid post shows the warning instead of starting
        // a payment request.
        if (host.fragment.viewModel.isCreatePostValid()) {
            host.fragment.postSelection(PollPost.PostType.PAYMENT_REQUEST)
        } else {
            host.fragment.showMessage(R.string.pay_attention_dialog_message)
        }
    }
}
