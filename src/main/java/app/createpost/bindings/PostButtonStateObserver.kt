/*
 * Sets whether the post button is enabled, and its text color, from the observed Boolean and the
 * current error state.
 */
package app.createpost.bindings

import androidx.lifecycle.Observer
import com.cydador.android.ui.createpost.CreatePostActivity
import com.vitastudent.my.R

class PostButtonStateObserver(private val activity: CreatePostActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // A null error state counts as not dismissed. For example, true together with
        // ErrorState(true) still disables the button and picks create_post_disabled.
        val enable = value && activity.viewModel.mutableErrors.value?.dismissed != true
        activity.binding.postButton.isEnabled = enable
        activity.binding.postButton.setTextColor(
            b0.b_2.b(
                activity,
                if (enable) R.color.white else R.color.create_post_disabled
            )
        )
    }
}
