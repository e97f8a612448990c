/*
 * Holds the state TaggingFragment shares between its loaders and observers: the draft being
 * tagged, and the persona and tag lists as LiveData.
 */
package app.tagging

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cards.draft.CardDraft
import app.data.RxViewModel
import app.group.repository.PersonaFetcher
import app.group.repository.PersonaLookup
import app.links.LinkHost
import app.model7.Conversation
import app.network.ErrorHandler
import app.persona.PersonaRepository

class TaggingViewModel(base: LinkHost, val errors: ErrorHandler, val scheduler: PersonaRepository, val personaRepository: PersonaFetcher, val tagRepository: PersonaLookup): RxViewModel(base) {
    class TaggingViewModelFactory(private val base: LinkHost, private val errors: ErrorHandler, private val scheduler: PersonaRepository, private val personaRepository: PersonaFetcher, private val tagRepository: PersonaLookup): ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds a TaggingViewModel from the stored
            // dependencies, so the unchecked cast only holds when that class is requested.
            return TaggingViewModel(base, errors, scheduler, personaRepository, tagRepository) as T
        }
    }

    /**
     * Set by the fragment in onViewCreated; reading it earlier throws.
     */
    lateinit var persona: CardDraft
    val personas = MutableLiveData<List<Conversation>>()
    val tags = MutableLiveData<List<String>>()
}
