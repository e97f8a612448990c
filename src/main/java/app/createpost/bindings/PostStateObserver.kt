/*
 * Turns the view model's error state into UI feedback: a progress indicator, an optional wallet
 * dialog and toasts. Each error field is checked separately, so one state can raise several toasts
 * in turn. Save and load errors also finish the hosting activity.
 */
package app.createpost.bindings

import android.view.View
import androidx.lifecycle.Observer
import app.model6.Outcome2
import com.cydador.android.ui.createpost.PostDataViewModel
import com.cydador.android.ui.createpost.VideoProcessor
import com.vitastudent.my.R
import java.text.NumberFormat

internal class PostStateObserver(private val root: CreatePostFragment) : Observer<PostDataViewModel.ErrorState> {
    override fun onChanged(error: PostDataViewModel.ErrorState) {
        // The progress view shows exactly while isWorking is true.
        root.binding.progressView.visibility = if(error.isWorking) View.VISIBLE else View.GONE
        if (error.message != null) {
            root.showMissingWalletDialog(error.message!!)
        }
        // The wording depends on the post mode. A Finished mode gets the creation text, and any
        // other mode gets the update text.
        if (error.validationError != null) {
            root.showToastRes(
                if (root.postMode is Outcome2.Finished)
                    R.string.cydador_create_post_creation_generic_error
                else
                    R.string.cydador_update_post_update_generic_error
            )
        }
        if (error.saveError != null) {
            root.showToastRes(R.string.cydador_create_post_attachments_creation_error)
            // The fragment may already be detached, so finish is skipped when activity is null.
            root.activity?.finish()
        }
        if (error.loadError != null) {
            root.showToastRes(
                if (root.postMode is Outcome2.Finished)
                    R.string.cydador_create_post_too_large_attachment_creation_error
                else
                    R.string.cydador_update_post_too_large_attachment_error
            )
            root.activity?.finish()
        }
        if (error.uploadError != null) {
            root.showToastRes(R.string.cydador_create_post_creation_network_error)
        }
        if (error.networkError != null) {
            root.showToastText(root.getString(R.string.cydador_create_update_post_wrong_video_format))
        }
        // serverError must be a VideoTooLargeException because it is cast without a check.
        // maxVideoSize is divided by 1024 twice for the megabyte text, so 52428800 becomes 50.0.
        if (error.serverError != null) {
            root.showToastText(root.getString(
                R.string.cydador_create_update_post_too_large_mb,
                (error.serverError as VideoProcessor.VideoTooLargeException).maxVideoSize / 1024.0 / 1024.0))
        }
        if (error.unknownError != null) {
            root.showToastRes(R.string.cydador_create_update_post_unknown_video_error)
        }
        // The minimum is divided by 100 before formatting, so 250 prints as 2.50 in the payment
        // request's currency. The payment request must be set, because it is read with !!.
        if (error.minimumAmountError != null) {
            val formatter = NumberFormat.getCurrencyInstance()
            formatter.currency = root.viewModel.mutablePaymentRequest.value!!.currency
            root.showToastText(root.getString(R.string.cydador_create_update_post_payment_trigger_min,
                formatter.format((error.minimumAmountError as PostDataViewModel.PaymentTriggerMinimumAmountNotMetException).minimum / 100.0)))
        }
        if (error.currencyError != null) {
            root.showToastText(root.getString(R.string.cydador_create_update_post_not_allowed))
        }
    }

}
