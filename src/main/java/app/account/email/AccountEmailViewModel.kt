package app.account.email

import androidx.lifecycle.r_2 as MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.feedback.BaseViewModel
import app.listener.Listener
import app.ui.MutableUiLiveData
import app.network.ErrorHandler
import persona.PersonaRepository
import userops.ProfileStoreHolder

/**
 * View model of the account email changing screen.
 * @property currentEmail User's current email.
 */
class AccountEmailViewModel(val currentEmail: String,
                            dispatchers: PersonaRepository,
                            errorHandler: ErrorHandler,
                            val repository: ProfileStoreHolder,
                            val validator: Listener) : BaseViewModel(dispatchers, errorHandler) {
    /** User's email address. */
    val email = MutableLiveData<String>()

    /** New user's email address. */
    val newEmail = MutableLiveData<String>()

    /** Entered password. */
    val password = MutableLiveData<String>()

    /** User successfully changed email event. */
    val changedEvent = MutableUiLiveData<Unit>()

    /** Indicating whether changing email operation in process. */
    val isLoading = MutableLiveData<Boolean>()

    /** Email is taken error. */
    val emailTakenError = MutableLiveData<Boolean>()

    /** Wrong password error. */
    val wrongPasswordError = MutableLiveData<Boolean>()

    /** Error email change event. */
    val genericErrorEvent = MutableUiLiveData<Unit>()

    /**
     * Fired by ChangeEmailFinishConsumer, which clears isLoading right after, whatever the outcome
     * of the change.
     */
    val dismissEvent = MutableUiLiveData<Unit>()

    /**
     * Factory that allows to create [AccountEmailViewModel] instance.
     */
    class AccountEmailViewModelFactory(private val currentEmail: String,
                                       private val dispatchers: PersonaRepository,
                                       private val errorHandler: ErrorHandler,
                                       private val repository: ProfileStoreHolder,
                                       private val validator: Listener) : ViewModelProvider.Factory {
        // Always returns a new AccountEmailViewModel built from the same arguments, whatever
        // modelClass asks for. Any other class fails with ClassCastException where the result is
        // used as T.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = AccountEmailViewModel(currentEmail, dispatchers, errorHandler, repository, validator) as T
    }
}
