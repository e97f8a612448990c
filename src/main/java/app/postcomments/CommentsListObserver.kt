/*
 * Rebuilds the comment list whenever a new list arrives. Each Invoice becomes a PostCommentItem
 * that holds the post reference and new persona and hashtag handlers bound to the view, and then
 * the load state switches to CONTENT.
 */
package app.postcomments

import androidx.lifecycle.Observer
import app.booking2.Invoice
import com.cydador.android.ui.posts.details.comments.PostCommentsListView

class CommentsListObserver(
    private val view: PostCommentsListView)
    : Observer<List<Invoice>> {

    /**
     * An empty list still replaces the items and shows CONTENT.
     */
    override fun onChanged(list: List<Invoice>) {

        // Update the list content
        view.itemList.u(view.itemList.p(list.map { setting ->

            // Map to a list item
            PostCommentItem(
                setting,
                view.postRef,
                PersonaSelectedHandler(
                    view
                ),
                HashTagSelectedHandler(view)
            )
        }), true, null)

        // Show the list
        view.setLoadState(PostCommentsListView.LoadState.CONTENT)
    }

}
