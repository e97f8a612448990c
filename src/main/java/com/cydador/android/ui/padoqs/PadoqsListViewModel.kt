/*
 * Base for the padoqs list screens: each subclass supplies loadPadoqs, and fetchPadoqs turns its
 * single result into values on state and reports failures on events. The mutable LiveData fields
 * stay private or protected while observers get read-only views. padoqsFetching keeps the fetch
 * currently running so that a new call can dispose it first, and each fetch is also added to
 * disposables.
 */
package com.cydador.android.ui.padoqs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import disposable.Subscription
import app.feedback.BaseViewModel
import app.network.ErrorHandler
import evbetix.EvbeTixModel
import persona.PersonaRepository
import rx.Single2
import app.sync2.ItemStateResolver

abstract class PadoqsListViewModel(
    context: PersonaRepository,
    preferences: ErrorHandler,
    protected val cydadorRepository: ItemStateResolver
) : BaseViewModel(context, preferences) {

    /**
     * Because only fetchPadoqs sets mutableState and it swaps an empty list for Empty, a Loaded on
     * state always holds at least one item.
     */
    sealed class UiState {
        object Loading : UiState()
        data class Loaded(val items: List<EvbeTixModel>) : UiState()
        object Empty : UiState()
    }

    sealed class UiEvent {
        object Dismissed : UiEvent()
        object Retry : UiEvent()

        /**
         * Both message kinds share message, so an observer can read the text without first telling
         * them apart.
         */
        sealed class MessageEvent : UiEvent() {
            abstract val message: String

            data class ShowMessage(override val message: String) : MessageEvent()
            data class ShowToast(override val message: String) : MessageEvent()
        }
    }

    class DetailsRetrievalException : Exception()

    private val mutableState = MutableLiveData<UiState>()
    /**
     * The cast returns the same object with a read-only type, so observers see every value set on
     * mutableState.
     */
    val state = mutableState as LiveData<UiState>

    /**
     * Protected so that subclasses can post their own events on the same stream.
     */
    protected val mutableEvents = MutableLiveData<UiEvent>()
    val events = mutableEvents as LiveData<UiEvent>

    /**
     * Null until the first fetchPadoqs call.
     */
    protected var padoqsFetching: Subscription? = null

    /**
     * Implementations need not choose a scheduler, because fetchPadoqs subscribes on store.io.
     */
    abstract fun loadPadoqs(): Single2<UiState.Loaded>

    /**
     * Sets Loading, then runs loadPadoqs on the io scheduler: a list with no padoqs gives Empty,
     * any other gives Loaded. A failure goes to the error handler and posts Retry. A fetch still
     * running is disposed first.
     */
    fun fetchPadoqs() {
        // Disposing first stops a slower earlier fetch from overwriting the state of the newer
        // one.
        padoqsFetching?.dispose()
        mutableState.value = UiState.Loading
        // Results are observed on store.main because the callbacks set LiveData.value, which is
        // only allowed on the main thread.
        padoqsFetching = loadPadoqs()
            .subscribeOn(store.io)
            .observeOn(store.main)
            .subscribe({ loaded ->
                mutableState.value = if (loaded.items.isEmpty()) UiState.Empty else loaded
            }, { error ->
                logger.handle(error)
                // State stays Loading after a failure, so the screen has to act on Retry.
                mutableEvents.value = UiEvent.Retry
            })
        // Added to disposables so that it is disposed along with the view model's other
        // subscriptions.
        padoqsFetching?.let { disposables.add(it) }
    }

    abstract class ViewModelFactory(
        protected val context: PersonaRepository,
        protected val preferences: ErrorHandler,
        protected val cydadorRepository: ItemStateResolver
    ) : ViewModelProvider.Factory
}
