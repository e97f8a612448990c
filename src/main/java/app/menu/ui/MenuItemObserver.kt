package app.menu.ui

import androidx.lifecycle.Observer
import loading.Loader
import menu.MenuItemModel

/**
 * Observes the recently viewed items of the view model
 */
class MenuItemObserver(private val owner: TileMenuDisplayFragment) :
    Observer<Loader.Result> {
    /**
     * Only Success results update the tile. The key must be a MenuItemModel or the cast throws;
     * loading and failed results are ignored.
     */
    override fun onChanged(state: Loader.Result) {
        if (state is Loader.Result.Success) {
            val node = state.key() as MenuItemModel
            owner.updateSelectionItem(
                node.id,
                CydadorSelectionAdapter.State.Posts(state.data),
                node,
                owner.itemStateFor(
                    node.revision,
                    node.id
                )
            )
        }
    }

}
