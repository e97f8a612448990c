/*
 * When the observed value is exactly 0 and the fragment's arguments carry IMAGE_TO_POST, shows the
 * unable-to-post-images toast and switches to a BASIC post.
 */
package app.createpost.bindings

import androidx.lifecycle.Observer
import app.booking2.PollPost
import com.vitastudent.my.R

internal class ImageUploadErrorObserver(private val fragment: CreatePostFragment) : Observer<Int?> {
    override fun onChanged(value: Int?) {
        if (value != null && value == 0) {
            if (fragment.arguments?.getString("IMAGE_TO_POST") != null) {
                fragment.showToastText(
                    fragment.getString(
                        R.string.unable_to_post_images,
                        fragment.getString(R.string.community_noun_singular)
                    )
                )
                fragment.postSelection(PollPost.PostType.BASIC)
            }
        }
        // Runs on every value, null included, so media button visibility always refreshes.
        fragment.updateMediaButtonVisibility()
    }
}
