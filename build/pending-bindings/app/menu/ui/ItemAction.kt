package app.menu.ui

/**
 * A menu tile's own action (TileMenuDisplayFragment runs it for a tile whose owner is a
 * DraftState): the tile's record goes to the parent fragment's ItemActionCallback, which opens the
 * tile's sub-menu. A parent that is no ItemActionCallback is not told.
 */
class ItemAction(
    private val fragment: TileMenuDisplayFragment,
    private val item: MenuItemListItem
) : () -> Unit {
    override fun invoke() {
        (fragment.parentFragment as? TileMenuDisplayFragment.ItemActionCallback)
            ?.onItemAction(item.model)
    }
}
