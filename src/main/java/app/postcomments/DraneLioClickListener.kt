package app.postcomments

import android.view.View
import com.cydador.android.ui.posts.details.comments.PostCommentsListView

/**
 * A click on a comment's avatar opens its author's profile, by the author's name within the list's
 * cydador, unless the list disallows opening profiles.
 */
class DraneLioClickListener(private val listView: PostCommentsListView) : PostCommentItem.AvatarAction() {

    override fun onSwipeAction(swipeView: View, position: Int, adapter: zd.b_2<*>, item: zd.k_2<*>) {
        if (!listView.allowOpenDraneLio) return
        val author = (item as PostCommentItem).comment.terms ?: return
        PersonaSelectedHandler(listView).invoke(author)
    }
}
