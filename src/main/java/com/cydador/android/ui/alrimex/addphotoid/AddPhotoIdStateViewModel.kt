/*
 * Holds the state of the add-photo-id flow as s_2 holders: an error message, a loading flag, a
 * result signal and an error type. A plain currentText string sits beside them. A nested factory
 * builds the view model from a LinkHost and a PhotoIdRepository.
 */
package com.cydador.android.ui.alrimex.addphotoid

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.s_2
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
         * modelClass is ignored and an AddPhotoIdStateViewModel is always returned, so this
         * factory only fits requests for that class.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return AddPhotoIdStateViewModel(context, repository) as T
        }
    }

    // Base data

    val errorMessage = s_2<String>()
    /**
     * Loading starts at false, so the flag holds a defined value before any work begins.
     */
    val loading = s_2<Boolean>().apply { value = false }
    val result = s_2<Unit>()
    val errorType = s_2<ErrorType>()
    /**
     * A plain property, so changes to it are not observable.
     */
    var currentText = ""
}
