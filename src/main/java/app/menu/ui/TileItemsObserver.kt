/*
 * Keeps one top-bar item at adapter position 0 in step with the menu UI state. Empty removes that
 * item if position 0 holds one, and Loaded builds a fresh TopBarAdapter from the state's items and
 * either replaces position 0 or inserts it there. Only position 0 is checked, so repeated Loaded
 * states replace rather than add while the top bar stays first.
 */
package app.menu.ui

import androidx.lifecycle.Observer
import com.cydador.android.ui.tile.menu.display.MenuViewModel
import com.cydador.android.ui.tile.menu.display.TopBarAdapter

class TileItemsObserver(private val owner: TileMenuDisplayFragment) :
    Observer<MenuViewModel.MenuUiState> {
    override fun onChanged(state: MenuViewModel.MenuUiState) {
        when (state) {
            MenuViewModel.MenuUiState.Empty -> if (owner.fastAdapter.getItem(0) is TopBarAdapter) {
                owner.itemAdapter.remove(
                    0
                )
            }

            is MenuViewModel.MenuUiState.Loaded -> {
                // Every shortcut entry becomes one top-bar item.
                val entries = state.items!!.map {
                    TopBarItem(
                        it
                    )
                }
                // A new action handler and adapter are built on each Loaded state; the old adapter
                // is discarded by the replace below.
                val action = ItemActionHandler(owner)
                val topBarAdapter = TopBarAdapter(entries, action)
                if (owner.fastAdapter.getItem(0) is TopBarAdapter) {
                    owner.itemAdapter.set(
                        0,
                        topBarAdapter
                    )
                } else {
                    // The new adapter goes through intercept before insertion, so it is converted
                    // the same way the item adapter converts all of its items.
                    owner.itemAdapter.add(
                        0,
                        owner.itemAdapter.intercept(
                            listOf(
                                topBarAdapter
                            )
                        )
                    )
                }
            }
        }
    }
}
