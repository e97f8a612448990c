/*
 * View model that subscribes once, during construction, to AvatarRepository.observeSettings on the
 * io scheduler. Each settings value is wrapped as State.Loaded through LoadedStateMapper and
 * exposed as read-only LiveData. A failure is logged, passed to the error handler and becomes
 * ErrorState, after which the Rx stream has terminated and no further states arrive. The
 * subscription is added to the inherited disposables.
 */
package app.quaralix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.avatar.AvatarRepository
import app.feedback.BaseViewModel
import app.logging.Logger
import app.network.ErrorHandler
import app.persona.PersonaRepository
import app.settings.AppSettings
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

internal class PreviewViewModel(appSettings: PersonaRepository, analytics: ErrorHandler, mapper: AvatarRepository) :
    BaseViewModel(appSettings, analytics) {
    /**
     * The getter reads stateSource only on access, so declaring it first does not see an
     * uninitialized field.
     */
    val state: LiveData<State> get() = stateSource
    /**
     * Must stay declared above the init block, because property initializers and init run in
     * source order and init posts to this field.
     */
    private val stateSource = MutableLiveData<State>()

    /**
     * postValue is used rather than setValue because emissions arrive on an io thread, not the
     * main thread.
     */
    init {
        disposables += mapper.observeSettings()
            .subscribeOn(Schedulers.io())
            .map(LoadedStateMapper)
            .subscribeBy(onError = { e ->
                Logger.e(e, "Failed to get configuration for interstitial preview")
                analytics.handle(e)
                stateSource.postValue(State.ErrorState)
            }, onNext = stateSource::postValue)
    }

    internal sealed class State {
        object ErrorState : State()
        data class Loaded(val data: AppSettings) : State() {
            override fun toString(): String = "\u2588\u2588"
        }
    }

    internal class PreviewViewModelFactory(
        private val configService: PersonaRepository,
        private val analytics: ErrorHandler,
        private val mapper: AvatarRepository
    ) :
        ViewModelProvider.Factory {
        /**
         * Always constructs a PreviewViewModel from the stored dependencies and casts it to the
         * requested type.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T =
            PreviewViewModel(configService, analytics, mapper) as T
    }

}
