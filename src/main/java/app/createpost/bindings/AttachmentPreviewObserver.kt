/*
 * Shows or hides the attachment preview in the fragment's attachment section as the observed
 * attachment changes, and a tap on the preview frame goes to a FullScreenVideoClickListener.
 */
package app.createpost.bindings

import android.view.View
import androidx.lifecycle.Observer
import app.binding2.ListScreenBinding
import app.model6.GlideHolder
import productsummary.ProductSummaryParcel
import android.widget.ImageView
import app.ui2.setVisible

class AttachmentPreviewObserver(val fragment: CreatePostFragment) :
    Observer<ProductSummaryParcel?> {
    override fun onChanged(attachment: ProductSummaryParcel?) {
        val itemBinding =
            fragment.binding.attachmentSection.attachmentBinding as ListScreenBinding

        // A null attachment only hides the frame with GONE, and any click listener set earlier
        // stays on it.
        if (attachment != null) {
            // A null priceText skips the load, so the toolbar image keeps whatever it showed
            // before.
            if (attachment.priceText != null) {
                GlideHolder.with(fragment).load(attachment.priceText)
                    .into(itemBinding.toolbar as ImageView)
            }
            (itemBinding.contentFrame as View).setOnClickListener(
                FullScreenVideoClickListener(
                    this, attachment
                )
            )
            itemBinding.contentFrame.setVisible()
        } else {
            (itemBinding.contentFrame as View).visibility = View.GONE
        }
    }
}
