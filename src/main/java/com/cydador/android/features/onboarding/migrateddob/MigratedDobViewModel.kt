package com.cydador.android.features.onboarding.migrateddob

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.CalendarRemoteSource
import app.data.RxViewModel
import app.links.LinkHost
import app.network.ErrorHandler
import app.onboarding.dob.DeleteAccountErrorHandler
import app.onboarding.dob.DobUpdateErrorHandler
import app.onboarding.dob.LoadingStateConsumer
import app.onboarding.dob.LogoutErrorHandler
import app.onboarding.dob.LogoutSuccessHandler
import app.onboarding.dob.PostStateReference
import app.onboarding.dob.PostValueReference
import app.onboarding.dob.ProceedCallable
import app.onboarding.dob.ProceedWithLogoutCallable
import app.ui3.ToggleListener
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.LocalDate

/**
 * Asks a user whose account came over without a date of birth for it and saves it on the user. A
 * user under 18 may only delete the account, after which they are logged out to onboarding; any
 * user may log out instead. dobUpdater is the log-out handler.
 */
class MigratedDobViewModel(
    linkHost: LinkHost,
    val userRepository: CalendarRemoteSource,
    val dobUpdater: ToggleListener,
    val crashReporter: ErrorHandler
) : RxViewModel(linkHost) {

    sealed class DobState {
        object Loading : DobState()
        object Under18 : DobState()
        object Updated : DobState()
        object Failed : DobState()
    }

    sealed class ActionState {
        object Loading : ActionState()
        object Success : ActionState()
        object Failed : ActionState()
    }

    val selectedDate = MutableLiveData<LocalDate>()
    val dobState = MutableLiveData<DobState>()
    val deleteState = MutableLiveData<ActionState>()
    val logoutState = MutableLiveData<ActionState>()

    fun dateSelected(date: LocalDate) {
        selectedDate.value = date
    }

    /** Saves the selected date on the stored user, unless the user would be under 18. */
    fun updateDob() {
        val date = selectedDate.value ?: return
        if (date.withYear(date.year + 18) > LocalDate.now()) {
            dobState.value = DobState.Under18
            return
        }
        val update = userRepository.getCache().toSingle()
            .flatMapCompletable { user -> userRepository.updateReminder(user.username, date.toString(), user.extraData) }
            .toSingleDefault<DobState>(DobState.Updated)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(LoadingStateConsumer<Unit>(this))
        disposables.b(dy.e_2.f(update, DobUpdateErrorHandler(this), PostValueReference(dobState)))
    }

    /** Deletes the account on the back end, then logs out to onboarding. */
    fun deleteAccount() {
        deleteState.value = ActionState.Loading
        val delete = userRepository.clearAll()
            .andThen(Completable.fromCallable(ProceedCallable(this)))
            .toSingleDefault<ActionState>(ActionState.Success)
            .subscribeOn(Schedulers.io())
        disposables.b(dy.e_2.f(delete, DeleteAccountErrorHandler(this), PostStateReference(deleteState)))
    }

    /** Logs out to onboarding, releasing the access token on the back end. */
    fun logout() {
        logoutState.value = ActionState.Loading
        val logout = Completable.fromCallable(ProceedWithLogoutCallable(this)).subscribeOn(Schedulers.io())
        disposables.b(dy.e_2.d(logout, LogoutErrorHandler(this), LogoutSuccessHandler(this)))
    }

    class Factory(
        val linkHost: LinkHost,
        val userRepository: CalendarRemoteSource,
        val dobUpdater: ToggleListener,
        val crashReporter: ErrorHandler
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            MigratedDobViewModel(linkHost, userRepository, dobUpdater, crashReporter) as T
    }
}
