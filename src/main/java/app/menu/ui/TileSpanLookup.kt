package app.menu.ui

import app.model2.Bundle2
import app.model2.Record
import com.cydador.android.ui.tile.menu.display.SpannedGridLayoutManager
import com.mikepenz.fastadapter.IModelItem

/**
 * The columns and rows each tile of the home grid covers: a tile whose model is a menu record
 * covers its width (endMinute) by its height (startMinute), at most the menu's columns wide; any
 * other row (the top bar, a carousel) covers one full-width row.
 */
internal class TileSpanLookup(private val observer: TileLayoutObserver, private val menu: Bundle2) :
    SpannedGridLayoutManager.SpanLookup {
    override fun getSpanSize(position: Int): SpannedGridLayoutManager.SpanSize {
        val columns = (menu.minCount ?: 1).coerceAtLeast(1)
        val record = (observer.owner.fastAdapter.getItem(position) as? IModelItem<*, *>)?.model as? Record
            ?: return SpannedGridLayoutManager.SpanSize(columns, 1)
        return SpannedGridLayoutManager.SpanSize(
            record.endMinute.coerceIn(1, columns),
            record.startMinute.coerceAtLeast(1)
        )
    }
}
