/*
 * Success callback for PostHideAction; it hides the progress indicator shown when the action
 * started.
 */
package app.posts.actions

class ReplyHideAction(
    val loader: PostHideAction
) : () -> Unit {

    override fun invoke() = with(loader.postView) {
        setProgressVisible(false)
    }
}
