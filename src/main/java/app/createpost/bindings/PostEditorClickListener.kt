/*
 * Handles a click on the post editor. It clears input focus, shows the message hint for BASIC
 * posts and decides whether to open the media picker.
 */
package app.createpost.bindings

import android.view.View
import app.booking2.PollPost
import app.model6.Outcome2
import com.vitastudent.my.R

class PostEditorClickListener(private val fragment: CreatePostFragment) : View.OnClickListener {

    override fun onClick(v: View?) = with(fragment) {
        binding.content.descriptionInput.clearFocus()
        // Other post types keep their current hint.
        if (viewModel.postType.value == PollPost.PostType.BASIC) {
            binding.content.descriptionInput.setHint(R.string.cydador_create_post_message_text_hint)
        }
        // A new post without a preset image always opens the picker, otherwise only while pending
        if (fragment.postMode is Outcome2.Finished && fragment.arguments?.getString("IMAGE_TO_POST") == null) {
            launchMediaPicker()
        } else {
            // Example: a Finished mode that already has IMAGE_TO_POST opens the picker only when
            // isPending is true. A non-Finished mode also depends only on isPending.
            if (fragment.isPending) {
                launchMediaPicker()
            }
        }
    }
}
