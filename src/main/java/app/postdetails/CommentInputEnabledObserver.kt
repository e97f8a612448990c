/*
 * Observer that enables the comment input unless the emitted flag is true.
 */
package app.postdetails

import androidx.lifecycle.Observer
import com.cydador.android.ui.posts.details.PostDetailsActivity

class CommentInputEnabledObserver(private val activity: PostDetailsActivity) : Observer<Boolean?> {
    override fun onChanged(disabled: Boolean?) {
        // A null value counts as not disabled and leaves the input enabled; only an explicit true
        // disables it.
        activity.binding.commentInput.isEnabled = disabled != true
    }
}
