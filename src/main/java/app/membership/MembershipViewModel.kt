package app.membership

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.feedback.BaseViewModel
import app.network.ErrorHandler
import app.sync2.SelectionChecker
import app.ui2.ScanHelper
import common.ApiMappers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import logging.Logger
import persona.PersonaRepository
import user.UserProfile
import userops.ProfileQueryFactory

/**
 * Loads the current user and exposes the membership screen's state.
 */
class MembershipViewModel(
    app: PersonaRepository,
    errorHandler: ErrorHandler,
    profileQueryFactory: ProfileQueryFactory,
    val repository: SelectionChecker,
    val preferences: ScanHelper
) : BaseViewModel(app, errorHandler) {

    /**
     * Every state the observer handles. Failure and Busy group the variants.
     */
    sealed class MembershipState {
        sealed class Failure : MembershipState() {
            object ToastError : Failure()

            object DialogError : Failure()
        }

        sealed class Busy : MembershipState() {
            object Hidden : Busy()

            object Loading : Busy()
        }

        /**
         * toString prints a fixed string, so the title, membership id and image URL stay out of
         * logs.
         */
        data class Loaded(val title: String?, val subtitle: String?, val imageUrl: String?) : MembershipState() {

            override fun toString(): String {
                return "██"
            }
        }

        object Empty : MembershipState()
    }

    /**
     * The current user, kept for later updates and for restoring it on errors.
     */
    var user: UserProfile? = null
    /**
     * Written only here and by the helper classes. Views observe the read-only state.
     */
    val mutableState = MutableLiveData<MembershipState>()
    val state: LiveData<MembershipState> = mutableState

    init {
        // Loads once on creation, off the main thread (the user cache is a database). Results are
        // delivered on the main thread, where LiveData values may be set directly.
        val disposable = profileQueryFactory.load()
            .subscribeOn(app.io)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { mutableState.value = MembershipState.Busy.Loading }
            .map {
                // Save the user for later use.
                user = it
                // The user is stored before this check. A user without a membership id gives
                // Empty, not Loaded.
                if (ApiMappers.getMembershipId(it) == null) MembershipState.Empty else buildState(this, it!!)
            }.subscribeBy(onError = {
                Logger.e(it, "Failed to get the current user")
                errorHandler.handle(it)
                mutableState.value = MembershipState.Failure.DialogError
            }, onSuccess = { state ->
                mutableState.value = state
            })
        // Kept in disposables with the view model's other subscriptions.
        disposables.add(disposable)
    }

    class MembershipViewModelFactory(
        val app: PersonaRepository,
        val tracker: ErrorHandler,
        val userRepository: ProfileQueryFactory,
        val repository: SelectionChecker,
        val preferences: ScanHelper
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Always builds a MembershipViewModel whatever modelClass is. The cast is unchecked.
            return MembershipViewModel(app, tracker, userRepository, repository, preferences) as T
        }
    }

    companion object {

        /**
         * Builds the loaded state from the user's name, membership id and picture.
         */
        @JvmStatic
        fun buildState(vm: MembershipViewModel, user: UserProfile): MembershipState.Loaded {
            // For example, the names "Ann" and "Lee" give "Ann Lee". If either is null, the
            // username is used.
            val title = if (user.givenName != null && user.familyName != null) "${user.givenName} ${user.familyName}" else user.username
            // The membership id becomes the subtitle, which is also the text encoded in the QR
            // code.
            val subtitle = ApiMappers.getMembershipId(user)
            return MembershipState.Loaded(title, subtitle, user.avatarUri)
        }
    }
}
