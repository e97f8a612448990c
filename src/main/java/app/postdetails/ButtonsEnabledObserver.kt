/*
 * Enables or disables the two action buttons of the post's action bar, sale or event, from a
 * Boolean stream, and leaves the buttons of the other bar alone.
 */
package app.postdetails

import androidx.lifecycle.Observer
import com.cydador.android.ui.posts.details.PostDetailsActivity
import com.cydador.android.ui.posts.details.PostDetailsViewModel

class ButtonsEnabledObserver(private val activity: PostDetailsActivity) : Observer<Boolean?> {

    override fun onChanged(isEnabled: Boolean?) {
        // The post is read from the view model's current state when the value arrives. If that
        // state is not Loaded, or the post is neither a sale nor an event, no button changes. A
        // null value is treated like false, so it disables both buttons.
        val state = activity.viewModel.state.value as? PostDetailsViewModel.ConfigurationState.Loaded
        val post = state?.post
        if (post != null && post.isSale()) {
            if (isEnabled == true) {
                activity.binding.saleActions.secondaryButton.isEnabled = true
                activity.binding.saleActions.actionButton.isEnabled = true
            } else {
                activity.binding.saleActions.secondaryButton.isEnabled = false
                activity.binding.saleActions.actionButton.isEnabled = false
            }
        } else if (post != null && post.isEvent()) {
            if (isEnabled == true) {
                activity.binding.eventActions.secondaryButton.isEnabled = true
                activity.binding.eventActions.actionButton.isEnabled = true
            } else {
                activity.binding.eventActions.secondaryButton.isEnabled = false
                activity.binding.eventActions.actionButton.isEnabled = false
            }
        }
    }
}
