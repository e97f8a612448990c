/*
 * Whenever a throwable is posted, switches the comments list to its CONNECTION_ERROR load state.
 * The throwable only triggers the change and is never read.
 */
package app.postcomments

import androidx.lifecycle.Observer
import com.cydador.android.ui.posts.details.comments.PostCommentsActivity
import com.cydador.android.ui.posts.details.comments.PostCommentsListView
import com.vitastudent.my.R

class CommentsConnectionErrorObserver(private val activity: PostCommentsActivity) : Observer<Throwable> {
    override fun onChanged(value: Throwable) {
        activity.findViewById<PostCommentsListView>(R.id.pclv_apc_comments)
            .showLoadState(PostCommentsListView.LoadState.CONNECTION_ERROR)
    }
}
