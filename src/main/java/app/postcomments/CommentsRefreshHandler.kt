/*
 * Calls the list view's onRefresh callback when invoked, and does nothing while that callback is
 * null.
 */
package app.postcomments

import com.cydador.android.ui.posts.details.comments.PostCommentsListView
import kotlin.jvm.internal.Lambda

class CommentsRefreshHandler(
    private val view: PostCommentsListView)
    : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        view.onRefresh?.invoke()
    }

}
