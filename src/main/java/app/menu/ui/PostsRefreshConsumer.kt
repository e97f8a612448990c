package app.menu.ui

import com.cydador.android.ui.tile.menu.display.MenuViewModel
import menu.MenuItemModel

class PostsRefreshConsumer(
    private val viewModel: MenuViewModel,
    private val node: MenuItemModel
) : ix.f_2<fx.c_2> {

    /**
     * Each call sets a LoadingEntry on the node's entries.
     */
    override fun accept(disposable: fx.c_2) {
        viewModel.entriesFor(node)
            .j(MenuViewModel.MenuEntry.LoadingEntry(node))
    }
}
