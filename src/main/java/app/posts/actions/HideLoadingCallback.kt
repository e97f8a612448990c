/*
 * Callback that hides the progress indicator on the PostLikeAction's post view.
 */
package app.posts.actions

class HideLoadingCallback(private val holder: PostLikeAction) : () -> Unit {
    override fun invoke() {
        holder.postView.setProgressVisible(false)
    }
}
