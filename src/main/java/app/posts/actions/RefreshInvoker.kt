/*
 * Triggers the posts view's onRefresh callback when set, otherwise does nothing.
 */
package app.posts.actions

import com.cydador.android.ui.posts.PostsView

internal class RefreshInvoker(val postsView: PostsView) : () -> Unit {

    override fun invoke() {
        postsView.onRefresh?.invoke()
    }

}
