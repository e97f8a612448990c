package app.menu.ui

import androidx.lifecycle.Observer
import com.cydador.android.ui.tile.menu.display.MenuViewModel

/**
 * Used to disable or enable refresh body with regard to the loading state
 */
class LoadingStateObserver(private val owner: TileMenuDisplayFragment) :
    Observer<MenuViewModel.LoadState> {
    /**
     * While loading, the spinner shows and pulling is disabled so a second refresh can't start;
     * any other state stops the spinner and enables pulling.
     */
    override fun onChanged(it: MenuViewModel.LoadState) {
        owner.binding.root.isRefreshing =
            (it == MenuViewModel.LoadState.Loading)
        owner.binding.root.isEnabled =
            !(it == MenuViewModel.LoadState.Loading)
    }
}
