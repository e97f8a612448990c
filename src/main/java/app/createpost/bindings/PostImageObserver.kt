/*
 * Shows a preview of the first URI in the observed set. Clicking the preview opens it full screen;
 * a null or empty set hides the preview frame.
 */
package app.createpost.bindings

import android.view.View
import androidx.lifecycle.Observer
import app.model6.GlideHolder
import android.widget.ImageView
import app.ui2.setVisibleOptional

class PostImageObserver<T>(val fragment: CreatePostFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // Only the first element is used, and it must be a String or null. A null set or an empty
        // set both give null.
        val videoUri = (t as Set<*>?)?.firstOrNull() as String?
        if (videoUri != null) {
            // The image is loaded into the preview's toolbar view, which must be an ImageView.
            GlideHolder.with(fragment).asDrawable().load(videoUri).into(fragment.binding
                    .content.mediaPreview.toolbar as ImageView)
            (fragment.binding.content.mediaPreview.contentFrame as View)
                    .setOnClickListener(VideoPreviewClickListener(
                            this@PostImageObserver,
                            videoUri))
            (fragment.binding.content.mediaPreview.contentFrame as View).setVisibleOptional()
        } else {
            (fragment.binding.content.mediaPreview.contentFrame as View).visibility = View.GONE
        }
    }
}
