/*
 * On each new comment list, reads the post from the launching intent and binds the comments with
 * the activity's image loader and the post's origin. It scrolls only when filling an empty list.
 */
package app.postcomments

import androidx.lifecycle.Observer
import app.booking2.Booking
import app.booking2.Invoice
import com.cydador.android.ui.posts.details.comments.PostCommentsActivity
import com.cydador.android.ui.posts.details.comments.PostCommentsListView
import com.vitastudent.my.R
import images.imageLoader

/** Binds the post's comments; a list that was empty scrolls to its last comment. */
class CommentsListObserver2(private val activity: PostCommentsActivity) : Observer<List<Invoice>> {
    override fun onChanged(value: List<Invoice>) {
        val list = activity.findViewById<PostCommentsListView>(R.id.pclv_apc_comments)
        // Emptiness must be read before binding, because after bindComments it can no longer tell
        // whether this is the first fill.
        val wasEmpty = list.isListEmpty()
        // Without a POST_MODEL extra the method returns early, so nothing is bound and no scroll
        // happens.
        val post = activity.intent.getParcelableExtra<Booking>("POST_MODEL") ?: return
        list.bindComments(activity.imageLoader(), value, activity, post.origin)
        if (wasEmpty) list.scrollToLastItem(true)
    }
}
