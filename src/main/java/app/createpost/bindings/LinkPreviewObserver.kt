/*
 * Binds only the first item of a non-empty media list to the link preview; a null or empty list
 * hides the preview with GONE.
 */
package app.createpost.bindings

import android.view.View
import androidx.lifecycle.Observer
import app.event.MediaItem

internal class LinkPreviewObserver(private val fragment: CreatePostFragment) :
    Observer<List<MediaItem>?> {
    override fun onChanged(value: List<MediaItem>?) {
        if (value != null && value.isNotEmpty()) {
            fragment.binding.inputs.linkPreview.bind(value.get(0), null, null, null)
        } else {
            fragment.binding.inputs.linkPreview.visibility = View.GONE
        }
    }
}
