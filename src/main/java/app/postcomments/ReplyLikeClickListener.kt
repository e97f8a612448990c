package app.postcomments

import android.view.View
import com.cydador.android.ui.posts.details.comments.PostCommentsListView

/**
 * The delete button of a swiped comment row: deletes the comment from the list's cydador through
 * the list's store, which shows the row's progress and removes it once the delete succeeds.
 */
class ReplyLikeClickListener(private val listView: PostCommentsListView) : PostCommentItem.DeleteSwipeAction() {

    override fun onSwipeAction(swipeView: View, position: Int, adapter: zd.b_2<*>, item: zd.k_2<*>) {
        listView.listViewViewModel.deleteComment(listView.listConfig, (item as PostCommentItem).comment)
    }
}
