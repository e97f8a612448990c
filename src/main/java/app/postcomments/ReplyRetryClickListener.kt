package app.postcomments

import android.view.View
import com.cydador.android.ui.posts.details.comments.PostCommentsListView

/**
 * The report button of a swiped comment row: reports the comment through the list's store, which
 * shows the row's progress and a toast with the outcome.
 */
class ReplyRetryClickListener(private val listView: PostCommentsListView) : PostCommentItem.ReportSwipeAction() {

    override fun onSwipeAction(swipeView: View, position: Int, adapter: zd.b_2<*>, item: zd.k_2<*>) {
        listView.listViewViewModel.reportComment((item as PostCommentItem).comment)
    }
}
