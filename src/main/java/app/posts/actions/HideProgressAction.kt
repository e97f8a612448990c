/*
 * When invoked, hides the progress indicator on the owning handler's view.
 */
package app.posts.actions


class HideProgressAction(
    val owner: ReactionResultHandler
) : Function0<Unit> {

    override fun invoke() {
        owner.view.setProgressVisible(false)
    }
}
