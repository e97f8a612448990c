/*
 * Submits the bound post through the view model with formattedAmount set to true and the current
 * persona's id, after showing progress. HideLoadingCallback is passed for success, and
 * ReplyCreateErrorAction hides progress and shows an error toast on failure. Without a view model,
 * nothing is submitted.
 */
package app.posts.actions

import app.booking2.Booking
import com.cydador.android.ui.posts.PostView

class PostLikeAction(
    val postView: PostView,
    val post: Booking
) : () -> Unit {

    override fun invoke() {
        with(postView) {
            setProgressVisible(true)
            val actions = viewModel
            if (actions != null) {
                actions.submit(
                    formattedAmount = true,
                    booking = this@PostLikeAction.post,
                    s = currentPersona?.id,
                    onSuccess = HideLoadingCallback(this@PostLikeAction),
                    onError = ReplyCreateErrorAction(this@PostLikeAction)
                )
            }
        }
    }
}
