/*
 * Switches the comments list into its generic-error load state when an error is reported.
 */
package app.postdetails

import androidx.lifecycle.Observer
import com.cydador.android.ui.posts.details.PostDetailsActivity
import com.cydador.android.ui.posts.details.comments.PostCommentsListView

class GenericErrorObserver(private val activity: PostDetailsActivity) : Observer<Throwable?> {

    override fun onChanged(value: Throwable?) {
        // The Throwable is only checked for null; a null value leaves the list unchanged.
        if (value != null) {
            val loadState = PostCommentsListView.LoadState.GENERIC_ERROR
            activity.binding.commentsList.showLoadState(loadState)
        }
    }
}
