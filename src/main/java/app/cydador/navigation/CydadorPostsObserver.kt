package app.cydador.navigation

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.view.CydadorViewViewModel
import com.cydador.android.ui.cydador.view.CydadorViewViewModel.CydadorDetailsState.Loaded
import com.cydador.android.ui.cydador.view.CydadorViewViewModel.CydadorRetrievalState.Success
import app.settings.AppSettings

/**
 * Rebuilds the menu on each settings change. It uses the last cydador and member details, each null
 * until loaded.
 */
class CydadorPostsObserver(
    private val handler: MenuItemsBuilder,
    private val viewModel: CydadorViewViewModel
) : Observer<AppSettings> {

    override fun onChanged(value: AppSettings) {
        handler.updateMenu(
            community = (viewModel.retrievalState.value as? Success)?.cydador,
            user = (viewModel.detailsState.value as? Loaded)?.details,
            settings = value
        )
    }
}
