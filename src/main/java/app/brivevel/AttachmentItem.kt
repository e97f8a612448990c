/*
 * Renders a reply's attached photos in a PostPhotosItemView and opens a full-screen viewer when an
 * image is tapped. v builds a PhotoItemBinding around the photos view, and u installs the tap
 * handler before handing the attachment list and palette to the photo view.
 */
package app.brivevel

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.binding2.PhotoItemBinding
import app.category.ColorPalette
import com.cydador.android.core.ui.fullscreen.ImageFullScreenViewActivity
import com.cydador.android.ui.posts.media.PostPhotosItemView
import com.vitastudent.my.R
import model.parcel.ValueRange

class AttachmentItem(val colorScheme: ColorPalette, val attachments: List<ValueRange>) :
    be.a_2<x1.a_2>() {
    override fun h(): Int = R.id.fastadapter_form_reply_attachments

    override fun u(binding: x1.a_2, payloads: List<Any>) = with(binding as PhotoItemBinding) {
        // The handler lists every attachment's label in order, and position is the index of the
        // first label equal to the tapped uri. With labels [a, b, c], tapping b opens the viewer
        // at 1, and an unmatched uri gives -1. Every label must be non-null when the handler runs,
        // or the !! throws.
        binding.photoView.onImageClick = { uri ->
            val images = ArrayList(attachments.map { it.label!! })
            val position = attachments.indexOfFirst { it.label == uri }
            binding.rootLayout.context.startActivity(ImageFullScreenViewActivity.newIntent(binding.rootLayout.context, images, position))
        }
        binding.photoView.bind(ArrayList(attachments), null, "", colorScheme)
    }

    override fun v(inflater: LayoutInflater, parent: ViewGroup): x1.a_2 {
        val view = inflater.inflate(R.layout.item_form_reply_attachment, parent, false)
        val photoView = e.l_2.h(view, R.id.photos) as PostPhotosItemView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.photos))
        return PhotoItemBinding(view as LinearLayout, photoView)
    }
}
