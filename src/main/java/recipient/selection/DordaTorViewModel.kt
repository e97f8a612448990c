/*
 * Loads the groups owned by the question from the ContentApi as soon as the view model is built.
 * It turns the single result into a DordaTorState holding the configured personas' names and a
 * filtered, sorted recipient list. A failed load yields a state with both lists null. The
 * subscription is kept in disposables and disposed in onCleared. The nested factory builds
 * instances from values captured from the fragment.
 */
package recipient.selection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.s_2
import api.ContentApi
import app.form.ui.PersonaSelectionAdapter.PersonaItem
import logging.Logger
import personas.PersonaRepository
import rxjava.ext.subscribeSingleBy
import ey.Schedulers

internal class DordaTorViewModel(

    val questionId: String?,

    val personas: List<String>?,

    val repository: ContentApi,

    val schedulers: PersonaRepository,

    ) : ViewModel() {

    /**
     * Holds the load subscription so that onCleared can end it.
     */
    private val disposables = fx.b_2(0)

    val state = s_2<DordaTorState>()

    /**
     * Example: groups p1 "Alpha" (writable member) and p2 "Beta" (admin), with personas [p2], give
     * recipients [Alpha] and personaNames [Beta]. Each recipient takes description as photoUrl and
     * customName as nickname.
     */
    init {
        // Recipients are groups that are writable, not archived, joined and not administered by
        // the user. personaNames is resolved from the unfiltered result. Each configured id must
        // match some persona's id, or first throws, and personas must be non-null.
        disposables.add(
            repository.getContentsByOwner(questionId!!)
                .w(Schedulers.BACKGROUND)
                .subscribeSingleBy(
                    onError = {
                        Logger.e(it, "Failed to get personas for question")
                        state.j(DordaTorState(personaNames = null, recipients = null))
                    },
                    onSuccess = {
                        Logger.d("Persona retrieved")

                        val recipients: List<PersonaItem> = it.filter { group ->
                            !group.readOnly && !group.archived && group.isMember && !group.isAdmin
                        }
                            .map { group ->
                                PersonaItem(
                                    fullName = group.defaultName,
                                    photoUrl = group.description,
                                    nickname = group.customName
                                )
                            }

                        state.j(
                            DordaTorState(
                                personaNames = personas!!.map { personaId ->
                                    it.first { content ->
                                        content.id == personaId
                                    }.defaultName
                                },
                                recipients = recipients.sortedWith(PersonaNameComparator())
                            )
                        )
                    }
                )
        )
    }

    /**
     * Runs when the owning fragment is finished for good, not on configuration changes.
     */
    override fun onCleared() {
        super.onCleared()

        disposables.dispose()
    }

    /**
     * Captures the config values and dependencies, and create passes them through unchanged.
     */
    internal class DordaTorViewModelFactory(

        private val questionId: String?,

        private val personas: List<String>?,

        private val repository: ContentApi,

        private val schedulers: PersonaRepository,

    ) : ViewModelProvider.Factory {

        /**
         * Always builds a DordaTorViewModel, whatever modelClass is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Generics are erased, so this cast never fails here. A mismatched modelClass fails
            // later, where the result is used as T.
            return DordaTorViewModel(
                questionId = questionId,
                personas = personas,
                repository = repository,
                schedulers = schedulers
            ) as T
        }
    }

    /**
     * Both lists null marks a failed load. After success both are non-null, though either may be
     * empty.
     */
    internal data class DordaTorState(

        val personaNames: List<String>?,

        val recipients: List<PersonaItem>?

    ) {

        override fun toString(): String = "\u2588\u2588"
    }
}
