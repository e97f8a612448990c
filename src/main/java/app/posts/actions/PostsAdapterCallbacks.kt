/*
 * Search callbacks for the posts list: a changed query does nothing here, while a cleared search
 * resets searchQuery to null on every adapter item.
 */
package app.posts.actions

import app.ui.search.SearchCallbacks
import com.cydador.android.ui.posts.PostsView

class PostsAdapterCallbacks(
    val postsView: PostsView
) : SearchCallbacks {

    override fun onSearchChanged(query: CharSequence, results: List<Any?>?) {
    }

    override fun onSearchCleared() {
        postsView.adapter.items.forEachIndexed { _, item ->
            item.searchQuery = null
        }
    }
}
