package app.cydador.navigation

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.view.CydadorViewViewModel
import com.cydador.android.ui.cydador.view.CydadorViewViewModel.CydadorDetailsState
import com.cydador.android.ui.cydador.view.CydadorViewViewModel.CydadorRetrievalState

class MenuRefreshObserver<T>(
    private val menuUpdater: MenuItemsBuilder,
    private val viewModel: CydadorViewViewModel,
) :
    Observer<T> {
    /**
     * updateMenu ignores the call unless cydador, details and settings are all present, so the menu
     * waits for all three.
     */
    override fun onChanged(value: T?) =
        menuUpdater.updateMenu(
            (value as? CydadorRetrievalState.Success)?.cydador,
            (viewModel.detailsState.value as? CydadorDetailsState.Loaded)?.details,
            viewModel.mutableUser.value
        )
}
