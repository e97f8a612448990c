/*
 * Runs the onboarding splash screen. On creation it publishes a SplashState from the account
 * source, then publishes a new state and a sign-up flag once the default account arrives.
 * preloadData loads data through PageLoader and afterwards reports the current state's hasProfile
 * to exploreEnabled. Failure and success report alike.
 */
package onboarding.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.s_2
import api.AccountSource
import app.feedback.BaseViewModel
import app.links.LinkConfig
import app.network.ErrorHandler
import data.load.PageLoader
import events.EventChannel
import persona.PersonaRepository
import rxjava.ext.subscribeCompletableBy
import rxjava.ext.subscribeObservableBy

class OnboardingSplashViewModel(
    errorHandler: ErrorHandler,
    userSession: PersonaRepository,
    userProfile: AccountSource,
    private val repository: PageLoader,
    linkConfig: LinkConfig,
) : BaseViewModel(userSession, errorHandler) {
    data class SplashState(val hasSession:Boolean, val hasProfile: Boolean) {
        /**
         * Returns a fixed string, so neither flag appears in text built from the state.
         */
        override fun toString(): String = "\u2588\u2588"
    }

    val clientState = EventChannel<SplashState>()

    /**
     * True means sign-up is offered; false means login only, which is the case LoginOnlyObserver
     * reacts to.
     */
    private val mutableLoginOnly = s_2<Boolean>()
    val loginOnly: LiveData<Boolean> = mutableLoginOnly

    /**
     * Holds nothing until a preload finishes, and ExploreStateObserver tests it for null to decide
     * whether to preload.
     */
    private val mutableExploreLoading = s_2<Boolean>()
    val exploreEnabled: LiveData<Boolean> = mutableExploreLoading

    init {
        // The first state comes from the account name and the sync state, before the account
        // loads.
        clientState.j(SplashState(userProfile.getAccountName() != null, userProfile.getSyncState() != null))
        disposables.b(userProfile.getDefaultAccount()
            .w(ey.a_2.c)
            .subscribeObservableBy(
                onError = {
                    x00.a_2.a.e(it, "Failed to sync client settings")
                    errorHandler.handle(it)
                },
                onSingleValue = {
                    val settings = it.settings
                    // Sign-up is offered when the onboarding settings allow it or give its link
                    val explore = if (settings != null) {
                        // A disabled sign-up with a non-blank link still counts as offered.
                        // Missing settings count as login only.
                        settings.storageSettings.allowSignUp || !settings.storageSettings.title.isNullOrBlank()
                    } else {
                        false
                    }
                    mutableLoginOnly.j(explore)
                    clientState.j(SplashState(it.name != null, it.status != null))
                })
        )
    }

    fun preloadData() {
        disposables.b(
            repository.load()
                .q(ey.a_2.c)
                .subscribeCompletableBy(
                    onError = {
                        x00.a_2.a.e(it, "Failed to preload the data")
                        mutableExploreLoading.j(clientState.value!!.hasProfile)
                    },
                    onComplete = {
                        x00.a_2.a.a("Successfully preloaded the data.")
                        mutableExploreLoading.j(clientState.value!!.hasProfile)
                    }
                )
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables.d()
    }

    class SplashViewModelFactory(
        private val errorHandler: ErrorHandler,
        private val userSession: PersonaRepository,
        private val userProfile: AccountSource,
        private val repository: PageLoader,
        private val linkConfig: LinkConfig,
    ) : ViewModelProvider.Factory {
        /**
         * Returns an OnboardingSplashViewModel whatever class is asked for; because the cast is
         * unchecked, a wrong class fails only where the caller uses the result.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return OnboardingSplashViewModel(errorHandler, userSession, userProfile, repository, linkConfig) as T
        }
    }
}
