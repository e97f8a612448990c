/*
 * Observer that hides the refresh progress indicator and, on a non-null result, clears the image
 * picked for the comment.
 */
package app.postdetails

import androidx.lifecycle.Observer
import com.cydador.android.ui.posts.details.PostDetailsActivity

class CommentsRefreshObserver(private val activity: PostDetailsActivity) : Observer<Unit?> {
    override fun onChanged(result: Unit?) {
        // Progress is hidden for null results too; only the image clearing is skipped.
        activity.setProgressVisible(false)
        if (result != null) {
            activity.binding.commentInput.clearSelectedImage()
        }
    }
}
