/*
 * Callback that hides the progress indicator on the PollVoteSubmitter's post view.
 */
package app.posts.actions

class HideLoadingAction(private val holder: PollVoteSubmitter) :
    () -> Unit {
    override fun invoke() {
        holder.postView.setProgressVisible(false)
    }
}
