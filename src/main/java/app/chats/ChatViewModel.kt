/*
 * Holds the padoq picker's subscriptions and the openChat stream, and supplies a factory that
 * builds the view model with its three dependencies.
 */
package app.chats

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.ContentApi
import app.cards.draft.CardDraft
import app.model7.Conversation
import app.network.ErrorHandler
import app.persona.PersonaRepository
import io.reactivex.disposables.CompositeDisposable

/**
 * Backs ChatActivity's padoq picker: the chosen padoq and its personas go to openChat, which
 * ChatActivity observes as events to open the new-message screen.
 */
class ChatViewModel(
    val personaRepository: PersonaRepository,
    val errorHandler: ErrorHandler,
    val contentApi: ContentApi,
) : ViewModel() {
    val disposables = CompositeDisposable()
    val openChat = MutableLiveData<Pair<CardDraft, ArrayList<Conversation>>>()
    /**
     * The same object as openChat, typed as LiveData so observers read it without the setter.
     */
    val events: LiveData<Pair<CardDraft, ArrayList<Conversation>>> get() = openChat

    override fun onCleared() {
        // clear() disposes every subscription added so far but leaves the container usable.
        disposables.clear()
        super.onCleared()
    }

    class ChatViewModelFactory(
        private val personaRepository: PersonaRepository,
        private val errorHandler: ErrorHandler,
        private val contentApi: ContentApi,
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked: whatever modelClass is asked for, a ChatViewModel comes back.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ChatViewModel(personaRepository, errorHandler, contentApi) as T
    }
}
