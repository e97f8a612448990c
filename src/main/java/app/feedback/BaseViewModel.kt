package app.feedback

import androidx.lifecycle.ViewModel
import app.data.PersonaRepository
import app.network.ErrorHandler

abstract class BaseViewModel(
    val store: PersonaRepository, val logger: ErrorHandler
): ViewModel() {

    val disposables = fx.b_2(0)

    /** The schedulers, under the name the filtered post list's view model reads them by. */
    val schedulerProvider: PersonaRepository get() = store

    /**
     * Disposes every subscription added to disposables before the ViewModel is torn down.
     */
    public override fun onCleared() {
        disposables.d()
        super.onCleared()
    }
}
