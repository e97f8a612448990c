/*
 * Shows the submit button and the avatar view whenever the selected persona changes, and fills the
 * avatar from the persona's description and displayName, passing nulls when the value is null.
 */
package app.createpost.bindings

import androidx.lifecycle.Observer
import app.membership2.Group2
import app.model6.Outcome.ExtendedOutcome
import app.ui2.setVisibleOptional
import com.cydador.android.ui.createpost.CreatePostActivity

class AvatarStateObserver<T>(private val activity: CreatePostActivity) : Observer<T> {

    override fun onChanged(t: T) {
        val selectedPersona = t as Group2?
        activity.binding.submitButton.setVisibleOptional()
        (activity.outcome as? ExtendedOutcome)?.let {
            // Only an ExtendedOutcome launch touches the enabled state: the button is enabled just
            // when its items are null or empty. Any other launch leaves the button's enabled state
            // unchanged.
            activity.binding.submitButton.isEnabled = it.items.isNullOrEmpty()
        }
        activity.binding.avatarView.setAvatarData(selectedPersona?.description,
                selectedPersona?.displayName)
        activity.binding.avatarView.setVisibleOptional()
    }
}
