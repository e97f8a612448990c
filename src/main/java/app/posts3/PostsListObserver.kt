/*
 * Hands each Ready content state to the PostsView as a fresh ArrayList copy of its items, together
 * with persona, filter, this fragment and syncController. Any other state, or null, shows the
 * generic error.
 */
package app.posts3

import logging.Logger

internal class PostsListObserver<T>(private val fragment: CydadorPostsFragment) : androidx.lifecycle.Observer<T> {
    override fun onChanged(contentState: T) {
        (contentState as? PostsViewModel.PostsContentState.Ready)?.let { (posts, persona, filter) ->
            Logger.i("Setting posts and persona: ${posts.items.size}")
            fragment.binding!!.postsView.setPostsFromFragment(persona, ArrayList(posts.items), fragment, filter, false,
                fragment.syncController, posts.meta)
        } ?: fragment.binding!!.postsView.showGenericError()
    }
}
