/*
 * Handles a tags click. It clears input focus, shows the message hint for BASIC posts, keeps the
 * input visible and opens the picker.
 */
package app.createpost.bindings

import android.view.View
import app.booking2.PollPost
import app.ui2.setVisibleOptional
import com.vitastudent.my.R

class TagsClickListener(private val fragment: CreatePostFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.binding.content.descriptionInput.clearFocus()
        if (fragment.viewModel.postType.value == PollPost.PostType.BASIC) {
            fragment.binding.content.descriptionInput.setHint(R.string.cydador_create_post_message_text_hint)
        }
        fragment.binding.content.descriptionInput.setVisibleOptional()
        // Passes null as the first argument and the view model's audienceType as the second.
        fragment.getPermissionHelper().launchPicker(null,
                fragment.viewModel.audienceType)
    }
}
