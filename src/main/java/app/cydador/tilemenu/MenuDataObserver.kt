/*
 * Forwards each menu data change to TileMenuViewModel.updateTileMenuState, together with the
 * current value of the membership flags.
 */
package app.cydador.tilemenu

import androidx.lifecycle.Observer
import app.location.model.SearchResult

class MenuDataObserver(private val viewModel: TileMenuViewModel) : Observer<SearchResult?> {

    override fun onChanged(state: SearchResult?) {
        TileMenuViewModel.updateTileMenuState(viewModel, state, viewModel.membershipData?.value)
    }
}
