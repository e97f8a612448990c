/*
 * Switches the comments list into its connection-error load state when a signal arrives from the
 * observed stream.
 */
package app.postdetails

import androidx.lifecycle.Observer
import com.cydador.android.ui.posts.details.PostDetailsActivity
import com.cydador.android.ui.posts.details.comments.PostCommentsListView

class ConnectionErrorObserver(private val activity: PostDetailsActivity) : Observer<Unit?> {

    override fun onChanged(value: Unit?) {
        // A null value is ignored and leaves the list's current load state unchanged.
        if (value != null) {
            val loadState = PostCommentsListView.LoadState.CONNECTION_ERROR
            activity.binding.commentsList.showLoadState(loadState)
        }
    }
}
