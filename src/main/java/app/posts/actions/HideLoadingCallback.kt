package app.posts.actions

/**
 * Only hides the progress indicator of the holder's presenter.
 */
class HideLoadingCallback(private val holder: ShareDeleteFailureHandler) : () -> Unit {
    override fun invoke() {
        holder.presenter.setProgressVisible(false)
    }
}
