/*
 * On a click, starts FullScreenVideoActivity for the attachment, building and launching the intent
 * through the fragment of the owning AttachmentPreviewObserver.
 */
package app.createpost.bindings

import android.view.View
import productsummary.ProductSummaryParcel
import com.cydador.android.shared.video.FullScreenVideoActivity

class FullScreenVideoClickListener(
    private val owner: AttachmentPreviewObserver,
    private val attachment: ProductSummaryParcel
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // requireContext throws if the fragment is not attached when the click arrives.
        owner.fragment.startActivity(
            FullScreenVideoActivity.createIntent(
                owner.fragment.requireContext(), attachment
            )
        )
    }
}
