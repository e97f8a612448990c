/*
 * Once a conversation is loaded, it is stored as the view's current user first, and then the post
 * options menu is shown.
 */
package app.posts.actions

import app.model7.Conversation

class PostDataLoadedHandler(
    val loader: PostLoadAction2
) : (Conversation) -> Unit {

    override fun invoke(user: Conversation) = with(loader.postView) {
        currentUser = user
        showPostOptionsMenu(context)
    }
}
