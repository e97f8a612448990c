package com.cydador.android.ui.alrimex.addphotoid

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.RxViewModel
import app.links.LinkHost
import repository.PhotoIdRepository

class AddPhotoIdStateViewModel(
        context: LinkHost,
        val repository: PhotoIdRepository
) : RxViewModel(context) {

    enum class ErrorType {
        USER_NOT_HAVE_ACCOUNT,
        USER_IS_NOT_AUTHORIZED,
        INTERNAL_SERVER_ERROR
    }

    // Factory

    class Factory(
            val context: LinkHost,
            val repository: PhotoIdRepository
    ): ViewModelProvider.Factory {

        /**
         * Ignores modelClass and always builds this view model, so the unchecked cast holds only
         * when AddPhotoIdStateViewModel is requested.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return AddPhotoIdStateViewModel(context, repository) as T
        }
    }

    // Base data

    val errorMessage = MutableLiveData<String>()
    /**
     * Starts at false so observers see a defined not-loading state; the other LiveData hold
     * nothing until set.
     */
    val loading = MutableLiveData<Boolean>().apply { value = false }
    val result = MutableLiveData<Unit>()
    val errorType = MutableLiveData<ErrorType>()
    var currentText = ""
}
