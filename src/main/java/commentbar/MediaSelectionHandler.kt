/*
 * Decides whether ticking or unticking a gallery item is accepted, returning false to refuse the
 * change. Items with a non-null mediaId are treated as videos: their duration in milliseconds is
 * first checked against the fragment's limit, then the URI is added to or removed from the picker
 * activity's videos list. Other items go to its images list. Every accepted change refreshes the
 * action button.
 */
package commentbar

import android.widget.Toast
import app.comment.gif.SelectedMedia
import com.cydador.android.core.ui.mediapicker.MediaPickerActivity

class MediaSelectionHandler(private val fragment: GalleryFragment) : (SelectedMedia, Boolean) -> Boolean {

    override fun invoke(media: SelectedMedia, checked: Boolean): Boolean {
        // check if given video's length is valid
        val videoLengthMs = media.mediaId
        if (videoLengthMs != null) {
            // The division is done in Double, so 65000 ms gives 65.0 s, which a 60-second limit
            // refuses.
            val videoLengthS = videoLengthMs / 1000.toDouble()
            if (videoLengthS > fragment.getRestrictions().maxDurationSeconds) {
                fragment.showVideoTooLongToast()
                return false
            }
        }

        val activity = fragment.activity as MediaPickerActivity
        var state = true

        if (media.mediaId == null) {
            if (!checked) {
                activity.apply {
                    images.remove(media.uri)
                    updateActionButtonVisibility()
                }
            } else if (activity.isImageLimitReached()) {
                activity.showImageLimitToast()
                state = false
            } else {
                activity.apply {
                    images.add(media.uri!!)
                    updateActionButtonVisibility()
                }
            }
        } else {
            if (!checked) {
                activity.apply {
                    videos.remove(media.uri)
                    updateActionButtonVisibility()
                }
            } else if (activity.videos.size >= activity.restrictions.maxPicked) {
                Toast.makeText(activity, com.vitastudent.my.R.string.core_max_video_count_reached, Toast.LENGTH_SHORT).show()
                state = false
            } else {
                activity.apply {
                    videos.add(media.uri!!)
                    updateActionButtonVisibility()
                }
            }
        }

        return state
    }

}
