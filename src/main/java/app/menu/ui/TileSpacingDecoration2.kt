package app.menu.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model2.Bundle2
import app.units.dpToPxSystem

/**
 * The gaps between the home grid's tiles: half the menu's spacing (dp) on every side of a tile,
 * so two neighbours are one spacing apart. No spacing gives no gap.
 */
internal class TileSpacingDecoration2(observer: TileLayoutObserver, private val menu: Bundle2) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = (menu.limit ?: 0).dpToPxSystem() / 2
        outRect.set(half, half, half, half)
    }
}
