package app.menu.ui

import androidx.fragment.app.Fragment
import listitem.TileItem
import menu.MenuItemModel

/**
 * @param fragment Tile fragment
 * @param adapter Adapter instance
 */
class ParentCallback(
    private val fragment: Fragment,
    private val adapter: TileItem
) : () -> Unit {

    /**
     * Only a parent that implements ItemActionCallback is notified. The adapter must be a
     * BookingAdapter whose model is a MenuItemModel, or the casts throw.
     */
    override fun invoke() {
        (fragment.parentFragment as? TileMenuDisplayFragment.ItemActionCallback)
            ?.onMenuItemSelected((adapter as BookingAdapter).model as MenuItemModel)
    }
}
