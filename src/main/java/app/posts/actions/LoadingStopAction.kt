/*
 * Hides the progress indicator on the view held by the ReactionResultHandler.
 */
package app.posts.actions

class LoadingStopAction(private val owner: ReactionResultHandler) : () -> Unit {

    override fun invoke() {
        owner.view.setProgressVisible(false)
    }

}
