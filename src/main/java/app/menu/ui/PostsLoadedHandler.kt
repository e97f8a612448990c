package app.menu.ui

import com.cydador.android.ui.tile.menu.display.MenuViewModel
import logging.AppLogger
import menu.MenuItemModel
import post.Post

/**
 * @param viewModel ViewModel used to interact with the data
 * @param node Node for which the posts must be retrieved
 */
class PostsLoadedHandler(
    private val viewModel: MenuViewModel,
    private val node: MenuItemModel
) : (List<Post>) -> Unit {

    /**
     * Posts are wrapped in the order received, without sorting; an empty list still yields a
     * GroupEntry.
     */
    override fun invoke(entries: List<Post>) {
        AppLogger.debug("Received posts(${entries.size}) for ${node.id}")
        viewModel.entriesFor(node)
            .j(MenuViewModel.MenuEntry.GroupEntry(entries, node))
    }
}
