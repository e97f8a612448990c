/*
 * Holds the send-message screen's configuration, its collaborators and two observable values.
 * recipientLiveData carries the header arguments, which are set once at construction and only for
 * a ReportConfiguration. mutableState is written by SendConfirmObserver, SendSuccessHandler and
 * SendErrorHandler, and the activity observes it through state. The factory builds the view model
 * from the same six values it receives.
 */
package app.cydador.sendmessage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network.ErrorHandler
import app.persona.PersonaRepository
import posts.PostActionsConverter
import app.sync2.AppPreferencesHolder
import userops.AccountStoreHolder
import com.cydador.android.ui.padoqprofile.sendmessage.SendMessageActivity

class SendMessageViewModel(
    val args: SendMessageActivity.Configuration,
    val repository: AppPreferencesHolder,
    val sendUseCase: AccountStoreHolder,
    val errorReporter: ErrorHandler,
    val analytics: PersonaRepository,
    val contactUseCase: PostActionsConverter
) : ViewModel() {
    val disposables = fx.b_2(0)

    /**
     * Exposed as read-only LiveData but created as MutableLiveData, so the init block below can
     * cast it back to set a value. Other configurations leave it without a value, and its observer
     * is never called for them.
     */
    val recipientLiveData: LiveData<SendMessageArgs> = MutableLiveData<SendMessageArgs>()

    /**
     * Property initializers and init blocks run in declaration order. This block must stay below
     * recipientLiveData, or it would cast a field that has not yet been set.
     */
    init {
        (args as? SendMessageActivity.Configuration.ReportConfiguration)?.let{
            (recipientLiveData as MutableLiveData<SendMessageArgs>).value = it.report
        }
    }

    /**
     * Has no value until the first send event, so the state observer does nothing before then.
     */
    val mutableState = MutableLiveData<SendMessageState>()

    /**
     * The same object as mutableState, typed read-only for observers. The handlers still write
     * through mutableState directly.
     */
    val state = mutableState as LiveData<SendMessageState>

    sealed class SendMessageState {
        object SendingState : SendMessageState()
        object NoInternetState : SendMessageState()
        object ErrorRetryState : SendMessageState()
        object SentState : SendMessageState()
        object VisitorEmailRequiredState : SendMessageState()
    }

    /**
     * Calls disposables.d() when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.d()
    }

    class SendMessageViewModelFactory(
        val args: SendMessageActivity.Configuration,
        val repository: AppPreferencesHolder,
        val sendUseCase: AccountStoreHolder,
        val errorReporter: ErrorHandler,
        val analytics: PersonaRepository,
        val contactUseCase: PostActionsConverter
    ) : ViewModelProvider.Factory {
        /**
         * Returns a SendMessageViewModel whatever modelClass asks for, through an unchecked cast.
         * Requesting any other ViewModel type fails with ClassCastException at the call site.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SendMessageViewModel(
                args,
                repository,
                sendUseCase,
                errorReporter,
                analytics,
                contactUseCase
            ) as T
        }
    }
}
