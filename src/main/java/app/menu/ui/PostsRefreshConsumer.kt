package app.menu.ui

import com.cydador.android.ui.tile.menu.display.MenuViewModel
import app.model2.Record

class PostsRefreshConsumer(
    private val viewModel: MenuViewModel,
    private val node: Record
) : ix.f_2<io.reactivex.disposables.Disposable> {

    /**
     * Each call sets a loading ItemEntry on the node's entries.
     */
    override fun accept(disposable: io.reactivex.disposables.Disposable) {
        viewModel.entriesFor(node)
            .j(MenuViewModel.MenuEntry.ItemEntry(node))
    }
}
