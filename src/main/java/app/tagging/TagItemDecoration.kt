/*
 * Adds 12 dp, via dpToPxSystem, of space to the right of every item, spacing out the horizontal
 * tag list.
 */
package app.tagging

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.units.dpToPxSystem

class TagItemDecoration: RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(outRect.left, outRect.top, outRect.right + 12.dpToPxSystem(), outRect.bottom)
    }
}
