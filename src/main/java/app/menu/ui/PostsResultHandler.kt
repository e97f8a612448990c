package app.menu.ui

import com.cydador.android.ui.tile.menu.display.MenuViewModel
import com.cydador.android.ui.tile.menu.display.MenuViewModel.MenuEntry
import app.model2.Record
import logging.Logger as AppLogger

/**
 * @param viewModel ViewModel used to interact with the data
 * @param node Node for which the posts must be retrieved
 */
class PostsResultHandler(
    private val viewModel: MenuViewModel,
    private val node: Record
) : (MenuEntry.GroupEntry) -> Unit {

    /**
     * The group arrives already built and is passed on as is; only its post count is logged.
     */
    override fun invoke(newGroup: MenuEntry.GroupEntry) {
        AppLogger.debug("Received posts(${newGroup.entries?.size}) for ${node.title}")
        viewModel.entriesFor(node)
            .j(newGroup)
    }
}
