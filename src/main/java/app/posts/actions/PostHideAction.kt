/*
 * Submits the bound post through the view model with formattedAmount set to false and the current
 * persona's id, after showing progress. On success, ReplyHideAction hides the progress. On error,
 * ReplyErrorRevertAction hides it and shows an error toast. Without a view model, nothing is
 * submitted.
 */
package app.posts.actions

import app.booking2.Booking
import com.cydador.android.ui.posts.PostView

class PostHideAction(
    val postView: PostView,
    val post: Booking
) : () -> Unit {

    override fun invoke() {
        with(postView) {
            setProgressVisible(true)
            val actions = viewModel
            if (actions != null) {
                actions.submit(
                    formattedAmount = false,
                    booking = this@PostHideAction.post,
                    s = currentPersona?.id,
                    onSuccess = ReplyHideAction(this@PostHideAction),
                    onError = ReplyErrorRevertAction(this@PostHideAction)
                )
            }
        }
    }
}
