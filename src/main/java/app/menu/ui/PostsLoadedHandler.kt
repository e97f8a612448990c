package app.menu.ui

import com.cydador.android.ui.tile.menu.display.MenuViewModel
import app.event.Event
import app.model2.Record
import logging.Logger as AppLogger

/**
 * @param viewModel ViewModel used to interact with the data
 * @param node Node for which the posts must be retrieved
 */
class PostsLoadedHandler(
    private val viewModel: MenuViewModel,
    private val node: Record
) : (List<Event>) -> Unit {

    /**
     * Posts are wrapped in the order received, without sorting; an empty list still yields a
     * GroupEntry.
     */
    override fun invoke(entries: List<Event>) {
        AppLogger.debug("Received posts(${entries.size}) for ${node.title}")
        viewModel.entriesFor(node)
            .j(MenuViewModel.MenuEntry.GroupEntry(entries, node))
    }
}
