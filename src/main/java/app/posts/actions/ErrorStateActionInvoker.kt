/*
 * Runs the posts view's error-state action callback if one is set, otherwise nothing.
 */
package app.posts.actions

import com.cydador.android.ui.posts.PostsView

internal class ErrorStateActionInvoker(val postsView: PostsView) : () -> Unit {

    override fun invoke() {
        postsView.onErrorStateActionClick?.invoke()
    }

}
