package app.teltatix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.feedback.BaseViewModel
import app.network.ErrorHandler
import app.persona.PersonaRepository

/**
 * Has no no-arg constructor, so it must be created through TileMenuViewModelFactory.
 */
class TileMenuViewModel(
    menuRepository: PersonaRepository,
    dispatcher: ErrorHandler
) : BaseViewModel(menuRepository, dispatcher) {

    /**
     * Class satisfying the `ViewModelProvider.Factory` interface for viewmodel instantiation with
     * dependencies.
     */
    class TileMenuViewModelFactory(
        private val menuRepository: PersonaRepository,
        private val dispatcher: ErrorHandler
    ) : ViewModelProvider.Factory {

        /**
         * Creates a [TileMenuViewModel] from the given repository and error handler.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            TileMenuViewModel(
                menuRepository,
                dispatcher) as T
    }

    /**
     * Runs when the activity's ViewModelStore clears this model, disposing DisposableManager's
     * work.
     */
    public override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
