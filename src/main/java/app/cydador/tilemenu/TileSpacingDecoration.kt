/*
 * Gives every side of each item the same margin, so adjacent tiles sit two margins apart and outer
 * tiles one margin from the list edge.
 */
package app.cydador.tilemenu

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class TileSpacingDecoration(val margin: Int): RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = margin
        outRect.bottom = margin
        outRect.left = margin
        outRect.right = margin
    }
}
