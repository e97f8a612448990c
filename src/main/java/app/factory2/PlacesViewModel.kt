/*
 * Holds the place picker's LiveData state and runs autocomplete searches. Setting searchQuery to
 * text disposes the previous search, builds a request on an io thread and fetches predictions.
 * SearchLoadingConsumer, SearchErrorHandler and PredictionsHandler then post the outcome to
 * predictionsState. A null or empty query posts an empty list instead. locationState is filled by
 * the location handler classes, and ViewModelFactory builds the model from its three dependencies.
 */
package app.factory2

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.category.ColorPalette
import app.feedback.BaseViewModel
import app.network.ErrorHandler
import app.persona.PersonaRepository
import app.picker.AutocompleteFetcher
import app.picker.AutocompleteRequestFactory
import app.picker.PlacesSearchClient
import app.picker.PlacesSearchClient.PlaceSearchState
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

@SuppressLint("RxSubscribeOnError")
class PlacesViewModel(
    val repository: PlacesSearchClient,
    store: PersonaRepository,
    logger: ErrorHandler
) : BaseViewModel(store, logger) {

    /**
     * Starts as ColorPalette.RED, so an observer gets a value as soon as it subscribes.
     */
    val themeColor = MutableLiveData<ColorPalette>().apply { value = ColorPalette.RED }
    val searchQuery = object : MutableLiveData<String>() {
        override fun setValue(value: String?) {
            super.setValue(value)
            when {
                value.isNullOrEmpty() -> {
                    predictionsState.postValue(SearchState(predictions = emptyList()))
                }
                else -> {
                    // Builds the autocomplete request for the query, then fetches its predictions
                    searchDisposable?.dispose()
                    // fromCallable defers building the request until subscription, and
                    // subscribeOn(io) moves both that and the fetch off the calling thread;
                    // doOnSubscribe posts the loading state before either runs.
                    val disposable = Single.fromCallable(AutocompleteRequestFactory(repository, value))
                        .flatMap(AutocompleteFetcher(repository))
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(SearchLoadingConsumer(this@PlacesViewModel))
                        .subscribeBy(
                            onError = SearchErrorHandler(this@PlacesViewModel),
                            onSuccess = PredictionsHandler(this@PlacesViewModel)
                        )
                    disposables.add(disposable)
                    // Kept here so the next non-empty query can dispose this search before
                    // starting another.
                    searchDisposable = disposable
                }
            }
        }
    }
    val locationState = MutableLiveData<PlaceSearchState>()
    val predictionsState = MutableLiveData<SearchState>()
    val placeNameState = MutableLiveData<LocationState>()
    /** The fetch of the picked suggestion's place; a newer pick disposes it. */
    var placeDisposable: Disposable? = null
    var searchDisposable: Disposable? = null

    /**
     * A null predictions means not set, while an empty list is what an empty query posts.
     */
    data class SearchState(
        val isLoading: Boolean = false,
        val predictions: List<LocationSuggestion>? = null,
        val error: Throwable? = null
    ) {
        /**
         * Returns a fixed string, so logging a state prints none of its predictions or error.
         */
        override fun toString() = "██"
    }

    data class LocationState(
        val isLoading: Boolean = false,
        val placeName: Place2? = null,
        val error: Throwable? = null
    ) {
        override fun toString() = "██"
    }

    class ViewModelFactory(
        private val repository: PlacesSearchClient,
        private val schedulers: PersonaRepository,
        private val analytics: ErrorHandler
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not checked; each call builds a new PlacesViewModel and casts it to T.
            return PlacesViewModel(repository, schedulers, analytics) as T
        }
    }

}
