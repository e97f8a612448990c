/*
 * Shows the post options menu for the loader's post view without loading anything.
 */
package app.posts.actions

class PostRefreshAction(
    val loader: PostLoadAction2
) : () -> Unit {

    override fun invoke() = with(loader.postView) {
        showPostOptionsMenu(context)
    }
}
