/*
 * Builds or hides the tile grid as the menu state changes. The first OpenCommunity state creates
 * the QR launcher, the spanned layout manager and the spacing decoration. Every OpenCommunity
 * state then shows the list and refills it with the tiles sorted by priority. Any other state
 * shows the empty view and wires the edit-persona button.
 */
package app.cydador.tilemenu

import android.view.View
import androidx.lifecycle.Observer
import app.maintenance.qr.QrCaptureLauncher
import app.ui.adapter.setDebouncedClickListener
import app.ui2.setVisible
import com.cydador.android.ui.tile.menu.display.SpannedGridLayoutManager
import com.vitastudent.my.R

class TileStateObserver<T>(val that: TileMenuFragment) : Observer<T> {
    override fun onChanged(state: T) {
        when(state) {
            is TileMenuViewModel.TileMenuState.OpenCommunity -> {
                // The null check makes setup run once, so later OpenCommunity states neither stack
                // another spacing decoration nor replace resultHandler; their config and column
                // count are ignored.
                if(that.binding.tileList.layoutManager == null) {
                    val menu = state.menu
                    that.resultHandler = QrCaptureLauncher(that.requireContext(), that, state.config)
                    // A menu with no column count gets a single column.
                    that.layoutManager = SpannedGridLayoutManager(TileSpanLookup(this),
                        menu.columns ?: 1, 1f, null)
                    that.binding.tileList.layoutManager = that.layoutManager
                    val spc = that.requireContext().resources.getDimension(R.dimen.cydador_tile_padding).toInt()
                    that.binding.tileList.addItemDecoration(TileSpacingDecoration(spc))
                }
                that.binding.tileList.setVisible()
                that.binding.emptyView.visibility = View.GONE
                val adapter = that.tileAdapter
                // Each state replaces the adapter's items wholesale; tiles with priorities 3, 1
                // and 2 appear in the order 1, 2, 3.
                adapter.setInternal(adapter.intercept(
                    state.menu.tiles.sortedWith(TilePriorityComparator()).map { TileMenuItem(it) }), true, null)
            }
            else -> {
                that.binding.tileList.visibility = View.GONE
                that.binding.emptyView.setVisible()
                that.binding.editPersonaButton.setDebouncedClickListener(null, PersonaEditClickHandler(this))
            }
        }
    }
}
