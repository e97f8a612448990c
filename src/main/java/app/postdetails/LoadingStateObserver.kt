/*
 * Observer that puts the comments list into its loading state when loading becomes true.
 */
package app.postdetails

import androidx.lifecycle.Observer
import com.cydador.android.ui.posts.details.PostDetailsActivity
import com.cydador.android.ui.posts.details.comments.PostCommentsListView

class LoadingStateObserver(private val activity: PostDetailsActivity) : Observer<Boolean?> {
    override fun onChanged(loading: Boolean?) {
        // False and null both leave the current load state as it is.
        if (loading == true) {
            activity.binding.commentsList.showLoadState(PostCommentsListView.LoadState.LOADING)
        }
    }
}
