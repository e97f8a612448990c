package app.resetpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.RxViewModel
import app.links.LinkHost
import app.listener.Listener
import app.resource.ScreenState
import app.validation.PasswordValidationResult
import app.validation.PasswordValidator
import api.CalendarRemoteSource
import api.SyncMode
import avatar.AvatarRepository
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import persona.PersonaRepository
import timber.log.Timber
import app.ui.MutableUiLiveData
import userops.SettingsStoreHolder

/**
 * Flags and results are plain MutableLiveData, so a newly attached observer receives the last
 * value again.
 */
class ResetPasswordViewModel(
    linkHost: LinkHost,
    private val settingsStoreHolder: SettingsStoreHolder,
    calendarRemoteSource: CalendarRemoteSource,
    personaRepository: PersonaRepository,
    private val analytics: Listener,
    val validator: PasswordValidator,
    avatarRepository: AvatarRepository
) : RxViewModel(linkHost) {

    val password = MutableLiveData<String>()

    val username = MutableLiveData<String>()

    val token = MutableLiveData<String>()

    val submitEvent = MutableUiLiveData<Unit>()

    // Loading state during reset process
    val loading = MutableLiveData<Boolean>()

    // Flag indicating if the password is incorrect
    val incorrectPassword = MutableLiveData<Boolean>()

    // Flag indicating if the password has been used before
    val passwordWasUsed = MutableLiveData<Boolean>()

    // Event fired when an error message should be shown
    val genericErrorEvent = MutableUiLiveData<Unit>()

    // Event fired when a success message should be displayed
    val successEvent = MutableUiLiveData<Unit>()

    // Password validation result from validator
    val passwordValidation = MutableLiveData<PasswordValidationResult>()

    // Password length requirement
    private val passwordLengthInput = MutableLiveData<Int?>()
    /**
     * Exposed read-only; only the settings subscription below writes it.
     */
    val passwordLength: LiveData<Int?> = passwordLengthInput

    /**
     * Both subscriptions join disposables and end with the view model. The page fetch result is
     * discarded: the first page with data is taken, and failure is only logged.
     */
    init {
        MutableLiveData<Any>()
        // passwordLength is filled from the settings' minimum password length. postValue is needed because
        // emissions arrive on an io thread.
        avatarRepository.settings()
            .map { it.storageSettings.passwordMinLength }
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = passwordLengthInput::postValue)
            .let(disposables::b)

        // Refresh user info
        calendarRemoteSource.fetchPage(ScreenState(layout = SyncMode.LOCAL_ONLY))
            .filter { it.data != null }
            .take(1)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = { Timber.e(it, "Failed to get user. Not required to have it") },
                onNext = {}
            )
            .let(disposables::b)
    }

    /**
     * Returns the last delivered value; a value posted from io becomes visible only after the main
     * thread dispatches it.
     */
    fun currentPasswordLength(): Int? = passwordLengthInput.value

    /**
     * modelClass is ignored, so callers must request only ResetPasswordViewModel.
     */
    class Factory(
        private val linkHost: LinkHost,
        private val settingsStoreHolder: SettingsStoreHolder,
        private val calendarRemoteSource: CalendarRemoteSource,
        private val personaRepository: PersonaRepository,
        private val analytics: Listener,
        private val validator: PasswordValidator,
        private val avatarRepository: AvatarRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ResetPasswordViewModel(
                linkHost,
                settingsStoreHolder,
                calendarRemoteSource,
                personaRepository,
                analytics,
                validator,
                avatarRepository
            ) as T
        }
    }
}
