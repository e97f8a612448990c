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
            // The tile is found by the record's title; it gets the posts and the posts adapter of its
            // weekday and title.
            owner.submitPostsItem(
                entry.getEntry()!!
                    .title!!,
                HorizontalPostsContainerItem.State.Loaded(
                    entry.entries!!
                ),
                entry.getEntry()!!,
                owner.getOrCreatePostsAdapter(
                    entry.getEntry()!!
                        .weekday,
                    entry.getEntry()!!
                        .title!!
                )
            )
        }
    }
}
