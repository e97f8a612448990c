package app.menu.ui

import androidx.lifecycle.Observer
import com.cydador.android.ui.tile.menu.display.MenuViewModel.MenuEntry

class TileRowObserver(private val owner: TileMenuDisplayFragment) :
    Observer<MenuEntry> {
    /**
     * Only GroupEntry values change the tile; loading, single and null entries leave it as it is.
     */
    override fun onChanged(entry: MenuEntry?) {
        if (entry is MenuEntry.GroupEntry) {
            // The tile is found by the item id; it gets the posts and a state built from revision
            // and id.
            owner.updateSelectionItem(
                entry.item()
                    .id,
                CydadorSelectionAdapter.State.Posts(
                    entry.posts
                ),
                entry.item(),
                owner.itemStateFor(
                    entry.item()
                        .revision,
                    entry.item()
                        .id
                )
            )
        }
    }
}
