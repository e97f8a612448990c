package com.cydador.android.ui.cydador.settings.badges.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.component.AppComponent
import app.event.MediaFile
import app.badges.LogUpdateFailureAction
import app.badges.SelectedBadgeFilter
import app.badges.SetSuccessState
import app.badges.SetUpdatingState
import app.network.ErrorHandler
import io.reactivex.rxkotlin.subscribeBy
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

    /** A member's badges as she has them (their ids; ticked when read), and as ticked now. */
    val badges = MutableLiveData<Set<String>>()
    val selectedIds = MutableLiveData<Set<String>>()

    /** Reads the padoq's badges again. */
    fun load() {
        disposables.add(repository.database.findStorage(selection.cydador.author)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ padoq ->
                badgesLiveData.value = padoq.badges.orEmpty()
                if (selection is BadgeListActivity.Selection.Badge) {
                    badges.value = SelectedBadgeFilter(this).apply(padoq.badges.orEmpty())
                    selectedIds.value = badges.value
                }
            },
                { error ->
                    x00.a_2.a.e(error, "failed to load the padoq's badges")
                    loadingState.value = State.Failure
                }))
    }

    /** Saves the ticked badges as the member's (ReportApi.submitReport: each badge's id and uri). */
    fun save() {
        val member = selection as BadgeListActivity.Selection.Badge
        val ids = selectedIds.value.orEmpty()
        val chosen = badgesLiveData.value.orEmpty().filter { it.id in ids }.map { it.id to it.imageUrl.orEmpty() }.toSet()
        disposables.add(repository.reportApi.submitReport(member.cydador.author, member.badge.title.orEmpty(), chosen)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(SetUpdatingState(this))
            .subscribeBy(onError = LogUpdateFailureAction(this), onComplete = SetSuccessState(this)))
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
