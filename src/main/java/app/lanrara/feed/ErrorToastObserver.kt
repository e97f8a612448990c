/*
 * Turns delete results from the feed view model into user feedback: a generic try-again toast for
 * ordinary errors, an internet try-again toast for network errors, and nothing for success.
 */
package app.lanrara.feed

import androidx.lifecycle.Observer
import app.feedback.showErrorToast
import com.cydador.android.ui.main.me.lanrara.feed.LanraraFeedActivity
import com.vitastudent.my.R

class ErrorToastObserver(private val activity: LanraraFeedActivity) :
    Observer<LanraraFeedViewModel.DeleteEvent?> {
    override fun onChanged(value: LanraraFeedViewModel.DeleteEvent?) {
        // A null value is ignored, so no toast appears.
        val event =
            value ?: return
        when (event) {
            is LanraraFeedViewModel.DeleteEvent.ErrorEvent -> activity.showErrorToast(
                R.string.error_try_again
            )
            is LanraraFeedViewModel.DeleteEvent.SuccessEvent -> {}
            LanraraFeedViewModel.DeleteEvent.NetworkErrorEvent -> activity.showErrorToast(
                R.string.internet_try_again
            )
        }
    }
}
