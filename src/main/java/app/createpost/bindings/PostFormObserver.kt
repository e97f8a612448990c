/*
 * Applies editor flags to the composer form. The muted flag decides whether the message field can
 * be edited. When it can, the field is locked while the view model reports work in progress. The
 * remaining flags enable the title, body and tertiary toggle and set the editor's visibility.
 */
package app.createpost.bindings

import androidx.lifecycle.Observer
import app.booking2.PollPost
import app.event.PlaybackFlags
import com.vitastudent.my.R
import ui.clicks.setDebouncedClickListener

internal class PostFormObserver(private val root: CreatePostFragment) : Observer<PlaybackFlags> {
    override fun onChanged(action: PlaybackFlags) {
        val welcome = root.binding.contentLayout.editText
        val editorFrameParent = root.binding.contentLayout.editorFrame

        if (action.muted) {
            editorFrameParent.setBackgroundResource(R.color.window_background)

            val actionState = root.viewModel.mutableErrors.value
            // No error state yet counts as idle, so the field stays usable. Once isWorking is
            // true, it is locked.
            val enabled = actionState == null || !actionState.isWorking

            // Poll, event and other rich types toggle only focusability and leave the view
            // enabled. Basic and payment request posts toggle isEnabled instead.
            if (root.viewModel.postType.value != PollPost.PostType.BASIC && root.viewModel.postType.value != PollPost.PostType.PAYMENT_REQUEST) {
                welcome.isFocusable = enabled
                welcome.isFocusableInTouchMode = enabled
            } else {
                welcome.isEnabled = enabled
            }
        } else {
            // When not muted, the field cannot take focus. Taps on it are routed through a
            // debounced EditDisabledClickHandler.
            welcome.isFocusable = false
            welcome.isFocusableInTouchMode = false
            editorFrameParent.setBackgroundResource(R.color.post_edit_field_disabled)
            welcome.setDebouncedClickListener(onClick = EditDisabledClickHandler(root))
        }

        root.binding.titleInput.isEnabled = action.captionsOn
        root.binding.bodyInput.isEnabled = action.hdEnabled
        root.binding.tertiaryToggle.isEnabled = action.looping

        root.setEditorVisibility(action.adsEnabled)

    }
}
