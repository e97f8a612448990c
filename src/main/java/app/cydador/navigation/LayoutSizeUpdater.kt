/*
 * Runnable that resizes the outline view to follow the content view's current size.
 */
package app.cydador.navigation

import app.calendar.ModelConverters
import com.cydador.android.ui.cydador.view.CydadorViewActivity

internal class LayoutSizeUpdater(private val activity: CydadorViewActivity) : Runnable {

    // Sizes the outline 12dp larger than the content in each dimension
    override fun run() {

        // Reassigning layoutParams makes the new size take effect; for example, if 12dp converts
        // to 24px, 100x40 content gives a 124x64 outline.
        activity.binding.outlineView.layoutParams = activity.binding.outlineView.layoutParams.apply {

            val width = activity.binding.contentView.width
            this.width = ModelConverters.dpToPxSystem(12) + width

            val height = activity.binding.contentView.height
            this.height = ModelConverters.dpToPxSystem(12) + height
        }
    }
}
