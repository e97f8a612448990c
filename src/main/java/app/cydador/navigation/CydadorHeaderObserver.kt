package app.cydador.navigation

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.view.CydadorViewViewModel
import com.cydador.android.ui.cydador.view.CydadorViewViewModel.CydadorDetailsState
import com.cydador.android.ui.cydador.view.CydadorViewViewModel.CydadorRetrievalState.Success

/**
 * Rebuilds the menu when member details change. It uses the latest cydador and user settings, each
 * null until loaded.
 */
class CydadorHeaderObserver(
    private val handler: MenuItemsBuilder,
    private val viewModel: CydadorViewViewModel
) : Observer<CydadorDetailsState> {

    override fun onChanged(value: CydadorDetailsState) {
        handler.updateMenu(
            community = (viewModel.retrievalState.value as? Success)?.cydador,
            user = (value as? CydadorDetailsState.Loaded)?.details,
            settings = viewModel.mutableUser.value
        )
    }
}
