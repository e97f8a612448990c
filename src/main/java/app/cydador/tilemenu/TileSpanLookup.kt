/*
 * Sizes each grid cell from the tile at that adapter position, reading its matchOffset and
 * matchLength through the observer's fragment.
 */
package app.cydador.tilemenu

import com.cydador.android.ui.tile.menu.display.SpannedGridLayoutManager

class TileSpanLookup(val that: TileStateObserver<*>) : SpannedGridLayoutManager.SpanLookup {
    override fun getSpanSize(position: Int): SpannedGridLayoutManager.SpanSize {
        val item = that.that.tileAdapter.getAdapterItem(position)
        val tile = item.model
        return SpannedGridLayoutManager.SpanSize(tile.matchOffset, tile.matchLength)
    }
}
