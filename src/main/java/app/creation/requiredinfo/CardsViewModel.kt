/*
 * Holds the card list and an empty-view flag for the required info screen. Observers fill both,
 * and a factory builds the view model from a repository and an error handler.
 */
package app.creation.requiredinfo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.feedback.BaseViewModel
import app.item.ParcelableItem
import app.network.ErrorHandler
import app.persona.PersonaRepository

class CardsViewModel(repository: PersonaRepository, dispatcher: ErrorHandler) :
    BaseViewModel(repository, dispatcher) {
    val cards = MutableLiveData<List<ParcelableItem>>()
    val showEmpty = MutableLiveData<Boolean>()

    /**
     * The factory ignores modelClass and always builds a CardsViewModel, so it suits only requests
     * for that type.
     */
    class Factory(
        private val repository: PersonaRepository,
        private val dispatcher: ErrorHandler,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CardsViewModel(repository, dispatcher) as T
        }
    }
}
