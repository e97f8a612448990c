/*
 * Observer that binds each new comment list into the activity's comments view, using the booking
 * origin from the loaded configuration, and scrolls to the end on the first fill.
 */
package app.postdetails

import androidx.lifecycle.Observer
import app.booking2.Invoice
import com.cydador.android.ui.posts.details.PostDetailsActivity
import com.cydador.android.ui.posts.details.PostDetailsViewModel
import images.imageRequests

class CommentsListObserver(private val activity: PostDetailsActivity) : Observer<List<Invoice>?> {
    override fun onChanged(comments: List<Invoice>?) {
        if (comments != null) {
            // Comments that arrive before the configuration is Loaded are dropped, because binding
            // needs the booking origin.
            val loaded = activity.viewModel.configurationLiveData.value as? PostDetailsViewModel.ConfigurationState.Loaded ?: return
            // Emptiness is read before binding, so it tells whether the list was empty before
            // these comments.
            val isEmpty = activity.binding.commentsList.isListEmpty()
            activity.binding.commentsList.bindComments(
                imageRequests(activity),
                comments,
                activity,
                loaded.booking.origin
            )
            // The scroll runs only when the list was empty before and the configuration is ready,
            // so later updates do not force a scroll.
            if (isEmpty && activity.configuration.isReady()) {
                activity.binding.commentsList.scrollToLastItem(true)
            }
        }
    }
}
