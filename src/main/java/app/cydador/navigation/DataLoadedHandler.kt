package app.cydador.navigation

import app.settings.AppSettings
import com.cydador.android.ui.cydador.view.CydadorViewViewModel

class DataLoadedHandler(val viewModel: CydadorViewViewModel) : (AppSettings) -> Unit {

    override fun invoke(settings: AppSettings) {
        // Settings are published on every call, before the details check.
        viewModel.mutableUser.l(settings)

        // Load the cydador details if none are loaded yet
        if (viewModel.currentCydador == null) {
            viewModel.syncDetails()
        }
    }
}
