package com.cydador.android.ui.cydador.settings.badges.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.component.AppComponent
import app.event.MediaFile
import app.network.ErrorHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The badges of the padoq in the selection, read with the padoq's details, and the state of a badge's
 * deletion (loadingState) and of a member's badges being saved (updatingState).
 */
class BadgeListViewModel(val repository: AppComponent, val selection: BadgeListActivity.Configuration) : ViewModel() {

    enum class State { Loading, Success, Failure }

    val errors: ErrorHandler = repository.downloader

    val disposables = CompositeDisposable()

    val loadingState = MutableLiveData<State>()

    val updatingState = MutableLiveData<State>()

    val badgesLiveData = MutableLiveData<List<MediaFile>>()

    /** Reads the padoq's badges again. */
    fun load() {
        disposables.add(repository.database.findStorage(selection.cydador.author)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ padoq -> badgesLiveData.value = padoq.badges.orEmpty() },
                { error -> x00.a_2.a.e(error, "failed to load the padoq's badges") }))
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    class Factory(private val repository: AppComponent, private val selection: BadgeListActivity.Configuration) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = BadgeListViewModel(repository, selection) as T
    }
}
