package app.menu.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A pull on the tile menu syncs the menu again; LoadingStateObserver shows the sync's progress.
 */
class SwipeRefreshHandler(private val owner: TileMenuDisplayFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        owner.viewModel.syncMenu()
    }
}
