/*
 * Forwards each membership flags change to TileMenuViewModel.updateTileMenuState, together with
 * the current value of the view model's menu data.
 */
package app.cydador.tilemenu

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.view.CydadorViewViewModel.ScreenFlags

class MembershipStateObserver(private val viewModel: TileMenuViewModel) : Observer<ScreenFlags?> {

    override fun onChanged(state: ScreenFlags?) {
        TileMenuViewModel.updateTileMenuState(viewModel, viewModel.menuData?.value, state)
    }
}
