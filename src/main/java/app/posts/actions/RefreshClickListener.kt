/*
 * Click listener that triggers the posts view's refresh callback if one is set; the clicked view
 * is ignored.
 */
package app.posts.actions

import android.view.View
import com.cydador.android.ui.posts.PostsView

class RefreshClickListener(
    val postsView: PostsView
) : View.OnClickListener {

    override fun onClick(v: View?) {
        postsView.onRefresh?.invoke()
    }
}
