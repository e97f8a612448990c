/*
 * Loads the data for the poll form when the ViewModel is created. If any question is a
 * TextSelection, it fetches the persona id's contents and keeps only the groups that pass
 * FilterPollFormModule. It then maps them to PersonaItems and posts a UiState. Otherwise it posts
 * the questions unchanged. The subscription goes into disposables, and onCleared calls d on it.
 */
package app.form.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.ContentApi
import app.persona.PersonaRepository
import app.model8.Selection
import app.poll.PollModel

/**
 * ViewModel providing the poll questions to the view, or the persona choices when the poll
 * contains a persona question.
 */
class PollFormViewModel(
    val personaId: String,
    content: PollContent,
    val personaRepository: ContentApi,
    val useCase: PersonaRepository,
) : ViewModel() {

    val questions = MutableLiveData<List<PollModel>>()

    val uiState = MutableLiveData<UiState>()

    val disposables = fx.b_2(0)

    init {
        // Only the first TextSelection is used. In this branch the other questions are never
        // posted.
        if (content.questions.any { it is Selection.TextSelection }) {
            val question = content.questions.first { it is Selection.TextSelection } as Selection.TextSelection

            // If loading fails, PersonaLoadErrorLogger logs the error and no UiState is posted, so
            // the list stays empty.
            disposables.b(
                dy.e_2.f(
                    personaRepository.getContentsByOwner(personaId)
                        .n(FilterPollFormModule)
                        .w(ey.a_2.c),
                    PersonaLoadErrorLogger,
                ) { groups ->
                    uiState.postValue(UiState(question, groups.map { PersonaSelectionAdapter.PersonaItem(it.defaultName, it.description, nickname = it.customName) }))
                }
            )
        } else {
            questions.postValue(content.questions)
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.d()
    }

    data class UiState(
        val question: Selection.TextSelection,
        val choices: List<PersonaSelectionAdapter.PersonaItem>,
    ) {
        /**
         * A fixed string is returned, so printing the state never shows the question or the
         * choices.
         */
        override fun toString(): String = "\u2588\u2588"
    }

    /**
     * create ignores modelClass and always builds a PollFormViewModel, so asking for any other
     * class fails later with ClassCastException.
     */
    class PollFormViewModelFactory(
        val personaId: String,
        val content: PollContent,
        val repository: ContentApi,
        val useCase: PersonaRepository,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PollFormViewModel(personaId, content, repository, useCase) as T
        }
    }
}
