/*
 * Does the same as CommentsRefreshHandler: invokes the list view's onRefresh callback if one is
 * set, and otherwise nothing.
 */
package app.postcomments

import com.cydador.android.ui.posts.details.comments.PostCommentsListView
import kotlin.jvm.internal.Lambda

class PostCommentsRetryHandler(
    private val view: PostCommentsListView)
    : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        view.onRefresh?.invoke()
    }

}
