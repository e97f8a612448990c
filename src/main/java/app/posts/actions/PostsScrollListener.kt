package app.posts.actions

import androidx.recyclerview.widget.RecyclerView
import com.cydador.android.ui.posts.PostsView

class PostsScrollListener(
    val postsView: PostsView
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // Reports the visible posts once scrolling has stopped
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // visiblePosts can be null; then nothing is reported, and nothing is reported
            // when visibilityListener is unset either.
            val visible = postsView.visiblePosts
            visible?.let { posts ->
                val visibilityListener = postsView.visibilityListener
                // The listener gets a new ArrayList copy, not the list that visiblePosts
                // returned.
                visibilityListener?.submitVisible(ArrayList(posts))
            }
        }
    }
}
