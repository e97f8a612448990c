package app.menu.ui

import app.model2.Entry

/**
 * A top-bar shortcut's tap (TileItemsObserver hands this to TopBarAdapter): the shortcut's action
 * goes through the fragment's action handler, as a tile's does. Without a navigator from the
 * parent the tap is ignored.
 */
class ItemActionHandler(private val owner: TileMenuDisplayFragment) : (Entry) -> Unit {
    override fun invoke(entry: Entry) {
        owner.actionNavigator?.let { navigator ->
            owner.actionHandler!!.handleMenuAction(navigator, entry.owner!!.toDomain())
        }
    }
}
