/*
 * Swipe-to-refresh listener that calls the posts view's onRefresh callback, if one is set.
 */
package app.posts.actions

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cydador.android.ui.posts.PostsView

class PostsRefreshListener(
    val postsView: PostsView
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        postsView.onRefresh?.invoke()
    }
}
