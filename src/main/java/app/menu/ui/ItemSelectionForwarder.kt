package app.menu.ui

import android.view.View
import com.mikepenz.fastadapter.IAdapter

/**
 * A tap on a carousel page: the page's record goes to the fragment's action handler, as a menu
 * tile's tap does.
 */
internal class ItemSelectionForwarder(private val observer: TileLayoutObserver) :
    (View?, IAdapter<MenuItemListItem>, MenuItemListItem, Int) -> Boolean {
    override fun invoke(view: View?, adapter: IAdapter<MenuItemListItem>, item: MenuItemListItem, position: Int): Boolean {
        val owner = observer.owner
        owner.actionNavigator?.let { navigator ->
            owner.actionHandler?.handleEvent(navigator, item.model)
        }
        return true
    }
}
