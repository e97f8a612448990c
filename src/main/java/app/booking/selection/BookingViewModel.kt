/*
 * Loads the groups that belong to one owner, keeps only the calendar ones as BookingItem values,
 * and publishes progress through the state LiveData. The request starts in the constructor and
 * runs on the io scheduler. Its subscription is held in disposables until onCleared.
 * ViewModelFactory supplies the constructor arguments so that ViewModelProvider can build the view
 * model.
 */
package app.booking.selection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.ContentApi
import app.membership2.Group2
import disposables.Disposable2
import functions.Consumer
import functions.Function
import logging.Logger
import personas.PersonaRepository
import rxjava.ext.subscribeObservableBy
import schedulers.Schedulers

class BookingItemViewModel(
    api: PersonaRepository,
    repository: ContentApi,
    userId: String?
) : ViewModel() {
    val disposables: Disposable2 = Disposable2()

    data class ViewState(
        val loading: Boolean = false,
        val items: List<BookingItem>? = null,
        val empty: Boolean = false,
        val error: Boolean = false
    ) {

        // Returns a fixed string rather than the fields, so logging a state does not print its
        // items.
        override fun toString(): String {

            return "\u2588\u2588"
        }
    }

    val state: MutableLiveData<ViewState> = MutableLiveData()

    /**
     * Loads the owner's calendar items and publishes the loading, error, empty or item state.
     * */
    init {
        // userId!! throws during construction if the id is null. doOnSubscribe posts loading
        // first, and then the error callback or the items callback posts its state. postValue is
        // used because these callbacks may run off the main thread.
        disposables.add(
            subscribeObservableBy(
                repository.getContentsByOwner(userId!!)
                    .subscribeOn(Schedulers.io)
                    .map(ItemMapper)
                    .doOnSubscribe(Consumer { _ ->
                        state.postValue(
                            ViewState(
                                loading = true
                            )
                        )
                    }),
                { exception ->
                    Logger.instance.e(exception, "Failed to get personas")
                    state.postValue(
                        ViewState(
                            error = true
                        )
                    )
                },
                { entries ->
                    if (entries.isEmpty()) {
                        // Empty is judged after ItemMapper's filter, so a list that holds only
                        // non-calendar groups also gives empty = true.
                        state.postValue(
                            ViewState(
                                empty = true
                            )
                        )
                    } else {
                        state.postValue(
                            ViewState(
                                items = entries
                            )
                        )
                    }
                }
            )
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing stops the load, so its callbacks stop posting to a cleared view model.
        disposables.dispose()
    }

    class ViewModelFactory(
        val api: PersonaRepository,
        val repository: ContentApi,
        val userId: String?
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds a BookingItemViewModel; the unchecked cast holds
         * only when that class is requested.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return BookingItemViewModel(
                api = api,
                repository = repository,
                userId = userId
            )
                    as T
        }
    }

    /**
     * Drops every group whose isCalendar is false, then maps id, defaultName and displayName to
     * key, subtitle and text. For example, groups [calendar A, non-calendar B] yield one item,
     * built from A.
     */
    object ItemMapper : Function<List<Group2>, List<BookingItem>> {
        override fun apply(items: List<Group2>) =
            items
                .filter { it.isCalendar }
                .map { group ->
                    BookingItem(
                        key = group.id,
                        subtitle = group.defaultName,
                        text = group.displayName
                    )
                }
    }
}
