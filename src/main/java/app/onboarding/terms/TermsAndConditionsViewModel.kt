package app.onboarding.terms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.AccountSource
import api.CalendarRemoteSource
import app.feedback.BaseViewModel
import app.form.model.FormField
import app.network.ErrorHandler
import io.reactivex.Single
import scheduling.Schedulers
import persona.PersonaRepository
import reactive.ModelHolder
import rxjava.ext.subscribeObservableBy

/**
 * A [ViewModel] which loads the terms of service configuration and exposes the terms acceptance state
 */
class TermsAndConditionsViewModel(
    val termsRepository: CalendarRemoteSource,
    val consentRepository: FormField,
    analyticsRepository: PersonaRepository,
    tokenProvider: ErrorHandler,
    val profileRepository: AccountSource,
    schedulers: ModelHolder
) : BaseViewModel(analyticsRepository, tokenProvider) {

    /** Model for representing terms of service configuration state */
    sealed class TermsConfigurationState {
        /** Loaded config */
        data class ConfigLoaded(val terms: List<String>?) : TermsConfigurationState() {
            /**
             * toString returns a fixed string and never includes the terms list, so logging this
             * state does not print its contents.
             */
            override fun toString(): String = "\u2588\u2588"
        }

        /** Config loading error */
        object ConfigError : TermsConfigurationState()

        /** Loading config */
        object ConfigLoading : TermsConfigurationState()
    }

    /**
     * Public so that helpers built with this view model can post states. UI code should observe
     * configState instead.
     */
    val mutableConfigState = MutableLiveData<TermsConfigurationState>()
    /** Live data for [TermsConfigurationState] */
    val configState: LiveData<TermsConfigurationState> = mutableConfigState

    /** Model for representing acceptance state */
    sealed class TermsAcceptedState {
        /** User accept terms of service */
        object Accepted : TermsAcceptedState()

        /** An error occurred while accepting the terms of service */
        object AcceptError : TermsAcceptedState()
    }

    /**
     * AcceptTermsAction and AcceptErrorAction set this directly, so it has to stay visible to
     * them.
     */
    val mutableAcceptedState = MutableLiveData<TermsAcceptedState>()
    /** Live data for [TermsAcceptedState] */
    val acceptedState: LiveData<TermsAcceptedState> = mutableAcceptedState

    /**
     * Loading starts as soon as the view model is built, and the subscription is kept in
     * disposables. zip emits only once both sources succeed. If either source fails, the whole
     * load takes the error path. doOnSubscribe runs before either source emits, so the loading
     * state always comes first.
     */
    init {
        disposables.add(
            Single.zip(
                schedulers.model.getLocale(), profileRepository.getDefaultCalendar().flatMap(ConsentResultMapper(this)),
                    TermsListCombiner)
                .subscribeOn(Schedulers.IO)
                .doOnSubscribe(LoadingStateConsumer(this))
                .subscribeObservableBy(ErrorStateHandler(this), ContentStateHandler(this))
        )
    }

    /**
     * Factory for TermsAndConditionsViewModel to be used with [ViewModelProvider]
     */
    class Factory(val termsRepository: CalendarRemoteSource, val consentRepository: FormField,
                  val analyticsRepository: PersonaRepository, val tokenProvider: ErrorHandler,
                  val profileRepository: AccountSource, val schedulers: ModelHolder
    ) : ViewModelProvider.Factory {

        /**
         * modelClass is ignored and this always builds TermsAndConditionsViewModel, so this
         * factory must only be asked for that class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            TermsAndConditionsViewModel(
                termsRepository, consentRepository, analyticsRepository,
                tokenProvider, profileRepository, schedulers
            ) as T
    }
}
