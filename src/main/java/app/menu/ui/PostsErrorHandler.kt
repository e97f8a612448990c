package app.menu.ui

import com.cydador.android.ui.tile.menu.display.MenuViewModel
import app.model2.Record
import logging.Logger as AppLogger

/**
 * @param viewModel ViewModel used to interact with the data
 * @param node Node for which the posts must be retrieved
 */
class PostsErrorHandler(
    private val viewModel: MenuViewModel,
    private val node: Record
) : (Throwable) -> Unit {

    /**
     * The error is logged and handed to the view model's error handler, then the node gets a
     * SingleEntry instead of posts.
     */
    override fun invoke(throwable: Throwable) {
        AppLogger.error(throwable, "Failed to get posts")
        viewModel.logger.handle(throwable)
        viewModel.entriesFor(node)
            .j(MenuViewModel.MenuEntry.SingleEntry(node))
    }
}
