package app.gifs.ui

import android.view.View
import app.drawer.getLastUrlSegment
import app.file.FilePair

/** Handles clicks on GIF items */
class GifItemClickListener(private val holder: GifAdapter.GifViewHolder,
                           item: FilePair?) : View.OnClickListener {
    override fun onClick(v: View) {
        // Uses the holder's current position rather than the bound item. The click is ignored if
        // there is no valid position or that slot has no loaded item.
        val position = holder.adapterPosition
        if (position < 0) return
        val filePair = holder.adapter.getItem(position) ?: return

        val mode = holder.adapter.selectionMode

        // Mode 1 reports the click directly instead of toggling the selection.
        if(mode == 1) {
            holder.adapter.onItemClick(filePair)
        } else {
            // Either deselect an item (if selected before) or select it (if isSelectable allows it)
            if(holder.adapter.isSelected(filePair)) {
                // Removes every entry with the same last URL segment, mirroring how isSelected
                // matches.
                holder.adapter.selectedItems.removeAll {
                    getLastUrlSegment(it) == getLastUrlSegment(filePair)
                }
                // Reports the deselection through isSelectable; its result is ignored here.
                holder.adapter.isSelectable(filePair, false)
            } else {
                // Asks permission first, so selection limits live in the caller.
                if(holder.adapter.isSelectable(filePair, true)) {
                    holder.adapter.selectedItems.add(filePair)
                }
            }
            // Rebinds this row so the border reflects the new selection.
            holder.adapter.notifyItemChanged(holder.adapterPosition)
        }
    }
}
