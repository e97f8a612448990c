/*
 * Builds the Create Cydador prompt's view state by combining the login check with the create-group
 * image URI from settings. ResultCombiner merges the two into ViewState(enabled, label). Errors go
 * to TileMenuErrorHandler, and states go to LiveDataPoster, which posts them into state for
 * observers such as AvatarObserver and OpenMainOnClick.
 */
package onboarding.createprompt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.feedback.BaseViewModel
import config.Clock
import persona.PersonaRepository
import app.network.ErrorHandler
import app.session2.SessionChecker
import app.ui3.NullableValue

/**
 * View model for the Create Cydador prompt screen.
 */
internal class CreateCydadorPromptViewModel(
    userSource: PersonaRepository,
    errorHandler: ErrorHandler,
    sessionSource: SessionChecker,
    cache: Clock,
) : BaseViewModel(userSource, errorHandler) {

    /**
     * The current state of the view.
     */
    val state: LiveData<ViewState> = MutableLiveData()

    init {
        val flowable = sessionSource.isLoggedIn()
        val settings = cache.loadSettings()
        // ConfigWrapper reduces each settings item to its wrapped create-group image URI.
        val spec = px.k_2(settings, ConfigWrapper)
        val observable = cx.v_2.B(flowable, px.r_2(spec, NullableValue<String?>(null)), ResultCombiner)
        val displayResult = observable
            .w(ey.a_2.c)

        // The cast relies on state having been created as MutableLiveData above.
        val disposable = dy.e_2.f(
            displayResult,
            TileMenuErrorHandler(errorHandler),
            LiveDataPoster(state as MutableLiveData<ViewState>),
        )
        disposables.b(disposable)
    }

    /**
     * All the data required to render the view.
     */
    data class ViewState(
        val enabled: Boolean,
        val label: String?,
    ) {
        /**
         * Returns a constant, so enabled and the image URI stay out of printed output.
         */
        override fun toString(): String = "\u2588\u2588"
    }

    /**
     * Creates a [CreateCydadorPromptViewModel] instance.
     */
    class Factory(
        private val userSource: PersonaRepository,
        private val sessionSource: ErrorHandler,
        private val profileSource: SessionChecker,
        private val cache: Clock,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Arguments are passed in constructor order, and the model is built and cast for
            // whatever modelClass is requested.
            val viewModel = CreateCydadorPromptViewModel(
                userSource,
                sessionSource,
                profileSource,
                cache
            )
            return viewModel as T
        }
    }
}
