package app.feedback

import androidx.lifecycle.ViewModel
import app.data.PersonaRepository
import app.network.ErrorHandler

abstract class BaseViewModel(
    val store: PersonaRepository, val logger: ErrorHandler
): ViewModel() {

    val disposables = fx.b_2(0)

    /**
     * Disposes every subscription added to disposables before the ViewModel is torn down.
     */
    public override fun onCleared() {
        disposables.d()
        super.onCleared()
    }
}
