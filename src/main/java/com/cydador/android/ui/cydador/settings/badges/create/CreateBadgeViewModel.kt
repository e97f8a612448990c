package com.cydador.android.ui.cydador.settings.badges.create

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.ReportApi
import badges.BadgeErrorHandler
import badges.BadgeLoadingConsumer
import badges.BadgeSuccessHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * A new badge of one padoq: its cropped image and name, and the request that creates it (the badge
 * repository's upload: the badge, then its image).
 */
class CreateBadgeViewModel(private val repository: ReportApi, private val cydadorId: String) : ViewModel() {

    enum class State { Loading, Success, Failure }

    val state = MutableLiveData<State>()

    /** Whether the badge can be created: it has an image and a name. */
    val enabled = MutableLiveData(false)

    private var imagePath: String? = null
    private var name: String = ""

    private val disposables = CompositeDisposable()

    fun setImage(path: String?) {
        imagePath = path
        enabled.value = imagePath != null && name.isNotBlank()
    }

    fun setName(name: String) {
        this.name = name
        enabled.value = imagePath != null && name.isNotBlank()
    }

    fun create() {
        val path = imagePath ?: return
        disposables.add(repository.fetchReport(path, cydadorId, name.trim())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(BadgeLoadingConsumer(this))
            .subscribe(BadgeSuccessHandler(this), BadgeErrorHandler(this)))
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    class Factory(private val repository: ReportApi, private val cydadorId: String) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = CreateBadgeViewModel(repository, cydadorId) as T
    }
}
