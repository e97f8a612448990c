package app.menu.ui

import androidx.fragment.app.Fragment
import com.mikepenz.fastadapter.GenericItem

/**
 * @param fragment Tile fragment
 * @param adapter Adapter instance
 */
class ParentCallback(
    private val fragment: Fragment,
    private val adapter: GenericItem
) : () -> Unit {

    /**
     * Only a parent that implements ItemActionCallback is notified. The adapter must be a
     * MenuItemListItem, or the cast throws.
     */
    override fun invoke() {
        (fragment.parentFragment as? TileMenuDisplayFragment.ItemActionCallback)
            ?.onItemAction((adapter as MenuItemListItem).model)
    }
}
