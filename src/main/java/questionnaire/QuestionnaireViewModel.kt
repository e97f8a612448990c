/*
 * Holds the questionnaire being edited, runs its save requests and reports their progress as
 * UpdateState values through state. A save can start in updateQuestions, which builds an update
 * request stamped with the current time. It can also start by calling submitQuestions directly
 * with a request that is already built. In both cases submitQuestions stores the questions, runs
 * the request on the session store's io scheduler and posts Loading, then NoConnection, Error or
 * Success. Subscriptions are kept in one bag and disposed when the view model is cleared.
 */
package questionnaire

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.ApiRequest
import app.calendar.AppHelpers
import disposables.DisposableBag
import app.drawer.isNetworkError
import extensions.subscribeCompletableBy
import logging.Logger
import app.membership2.DatedEntries
import app.network.ErrorHandler
import persona.PersonaRepository
import app.questionnaire.question.Question
import app.cydador.repository.CydadorRepository
import time.DateTime
import java.util.Date

class QuestionnaireViewModel(
        val personaId: String,
        val locale: String,
        private val sessionStore: PersonaRepository,
        private val errorReporter: ErrorHandler,
        val repository: CydadorRepository
) : ViewModel() {

    // model

    lateinit var questions: List<Question>

    // subscription

    private val disposables = DisposableBag()

    // settable

    private val updateState = MutableLiveData<UpdateState>()

    val state: LiveData<UpdateState> = updateState

    // methods

    /**
     * Subscribes to [request] and posts the loading, error or success state to [state].
     */
    fun submitQuestions(request: ApiRequest, now: Date, questions: List<Question>, msg: String?) {
        // This is assigned before the request starts, so questions holds the latest submission
        // even if the request fails.
        this.questions = questions

        // doOnSubscribe posts Loading as soon as the request is subscribed. postValue is used
        // because the callbacks may run off the main thread.
        val disposable = request.subscribeOn(sessionStore.io)
                .doOnSubscribe { updateState.postValue(UpdateState.Loading) }
                .subscribeCompletableBy(
                        { throwable ->
                            fun reportError() {
                                Logger.e(throwable, "Failed to update questions: $questions")
                                errorReporter.handle(throwable)
                            }

                            when {
                                // Network failures post NoConnection and every other failure posts
                                // Error. Both report the error first and carry msg, which is null
                                // when the save comes from updateQuestions.
                                throwable.isNetworkError() -> {
                                    reportError()
                                    updateState.postValue(UpdateState.NoConnection(msg))
                                }
                                else -> {
                                    reportError()
                                    updateState.postValue(UpdateState.Error(msg))
                                }
                            }
                        },
                        { updateState.postValue(UpdateState.Success(questions, now)) }
                )

        disposables.add(disposable)

    }

    fun updateQuestions(questions: List<Question>) {

        // The same timestamp goes into the request body and into the Success state, so the
        // activity result matches the saved entry.
        val now = AppHelpers.toDate(DateTime.now())

        val request = repository.service
                .updateContentAccess(personaId, locale, null, null, DatedEntries(now, questions), null)

        submitQuestions(request, now, questions, null)
    }


    // override

    override fun onCleared() {
        super.onCleared()

        disposables.dispose()
    }

    // inner

    sealed class UpdateState {
        object Loading : UpdateState()
        data class Error(val message: String? = null) : UpdateState()
        data class NoConnection(val message: String? = null) : UpdateState()
        data class Success(val questions: List<Question>, val timestamp: Date) : UpdateState()
    }

    // factory

    class QuestionnaireViewModelFactory(
            private val personaId: String,
            private val locale: String,
            private val sessionStore: PersonaRepository,
            private val errorReporter: ErrorHandler,
            private val repository: CydadorRepository
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Each call builds a new view model from the stored arguments. The unchecked cast
            // assumes modelClass is QuestionnaireViewModel.
            return QuestionnaireViewModel(personaId, locale, sessionStore, errorReporter, repository) as T
        }
    }
}
