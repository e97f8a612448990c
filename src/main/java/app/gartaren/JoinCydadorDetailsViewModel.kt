/*
 * Holds the join details screen state: the configuration, the alias check and the rendered view
 * state. Configuration loading starts in init and is posted to configuration.
 * ConfigurationStateObserver and ConfigurationChangeObserver pass it, together with the profile,
 * into applyConfiguration. That method writes viewState and starts validateAndLookupAlias when the
 * username changed. The alias check reports each step through formState and keeps at most one
 * remote lookup in flight via aliasCheckDisposable. The nested state classes compare by value over
 * all their fields.
 */
package app.gartaren

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.ContentApi
import app.settings.AppSettings
import app.cards.draft.CardDraft
import app.data.RxViewModel
import app.links.LinkConfig
import app.links.LinkHost
import app.text.normalizeAlias
import app.text.validateAlias
import app.network.ErrorHandler
import app.cydador.repository.CydadorRequest
import persona.PersonaRepository
import app.validation2.ValidationResult
import app.drawer.isNetworkError
import jumps.PauseSignal
import events.EventChannel
import androidx.lifecycle.MediatorLiveData
import logging.Logger
import user.UserProfile
import fx.Subscription
import rxjava.ext.subscribeFlowableBy
import rxjava.ext.subscribeSingleBy
import io.reactivex.functions.Function
import app.data.AvatarRepository

class JoinCydadorDetailsViewModel(
    dependencies: LinkHost,
    private val joinRepository: PersonaRepository,
    private val errorReporter: ErrorHandler,
    private val cydadorRepository: ContentApi,
    dependencies2: LinkConfig,
    sessionProvider: AvatarRepository,
) : RxViewModel(dependencies) {

    class JoinCydadorDetailsViewModelFactory(
        private val dispatcher: LinkHost,
        private val joinRepository: PersonaRepository,
        private val errorReporter: ErrorHandler,
        private val cydadorRepository: ContentApi,
        private val dependencies: LinkConfig,
        private val sessionProvider: AvatarRepository
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked: this factory always builds a JoinCydadorDetailsViewModel, whatever
         * modelClass asks for.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return JoinCydadorDetailsViewModel(
                dispatcher,
                joinRepository,
                errorReporter,
                cydadorRepository,
                dependencies,
                sessionProvider,
            ) as T
        }
    }

    /**
     * Set from the agreement checkbox's checked state by AgreementClickListener.
     */
    var isJoining = false
    var hasPendingJoin = false
    var currentCydador: CardDraft? = null
    /**
     * Used by validateAlias as its comparison value and, replaced by an empty string when null, as
     * the first argument of the getVault lookup.
     */
    var alias: String? = null
    /**
     * While true, validateAndLookupAlias skips all checking and emits the all-default
     * AliasValidationState.
     */
    var isSubmitting = false
    /**
     * Holds the in-flight alias lookup; each new lookup disposes the previous one first, so a
     * superseded request is cancelled before the next begins.
     */
    var aliasCheckDisposable: Subscription? = null

    val aliasState = EventChannel<String>()

    /**
     * Receives each step of alias checking: the default state, an invalid result, loading, then a
     * network error, a server error or the lookup outcome.
     */
    val formState = EventChannel<AliasValidationState>()

    /**
     * Written only through postValue from the init subscription and exposed read-only as
     * configuration.
     */
    private val configurationState: MutableLiveData<ConfigurationState> = MutableLiveData()
    val configuration: LiveData<ConfigurationState> = configurationState

    /**
     * Set directly by applyConfiguration and exposed read-only as viewState.
     */
    private val _viewState = MediatorLiveData<ViewState>()
    val viewState: LiveData<ViewState> = _viewState

    /**
     * Checks an alias in two stages: local rules via validateAlias, then a remote lookup only when
     * the text is VALID. While isSubmitting is true, any text yields the default state. Otherwise
     * an invalid text emits its ValidationResult and stops, and a valid one emits isLoading before
     * the lookup starts.
     */
    fun validateAndLookupAlias(text: String) {
        if (isSubmitting) {
            formState.value = AliasValidationState()
        } else {
            val state = text.validateAlias(alias)
            if (state != ValidationResult.VALID) {
                formState.value = AliasValidationState(validationResult = state)
            } else {
                formState.value = AliasValidationState(isLoading = true)

                aliasCheckDisposable?.dispose()
                // The lookup runs on the repository's io scheduler and delivers on its main one,
                // with the text normalized before sending. On success, aliasLookupMessage carries
                // the normalized text only when the result is CydadorRequest.NoRequest, and is
                // null otherwise.
                aliasCheckDisposable = track(cydadorRepository.getVault(alias.orEmpty(), text.normalizeAlias()))
                    .subscribeOn(joinRepository.io()).observeOn(joinRepository.main).subscribeSingleBy(
                        onError = {
                            val event = if (it is PauseSignal) {
                                AliasValidationState(isNetworkError = true)
                            } else if (it.isNetworkError()) {
                                AliasValidationState(isNetworkError = true)
                            } else {
                                AliasValidationState(isServerError = true)
                            }

                            formState.postValue(event)
                        },
                        onSuccess = {
                            formState.postValue(
                                AliasValidationState(aliasLookupMessage = if (it == CydadorRequest.NoRequest) text.normalizeAlias() else null)
                            )
                        }
                    )
            }
        }
    }

    /**
     * Value type rendered by GartaRenStateObserver; equality covers the alias and both avatar
     * flags.
     */
    class ViewState(val alias: String,
                    val isAvatarEditable: Boolean,
                    val isAvatarVisible: Boolean) {
        override fun equals(o: Any?): Boolean {
            return when {
                this === o -> true
                o !is ViewState -> false
                else -> alias == o.alias &&
                        isAvatarEditable == o.isAvatarEditable &&
                        isAvatarVisible == o.isAvatarVisible
            }
        }

        override fun hashCode(): Int {
            // Standard 31-multiplier hash with each flag counted as 1 or 0; for ViewState("",
            // true, false) it goes 0, then 31*0+1 = 1, then 31*1+0 = 31.
            var result = alias.hashCode()
            result = 31 * result + (if (isAvatarEditable) 1 else 0)
            result = 31 * result + (if (isAvatarVisible) 1 else 0)
            return result
        }

        /**
         * toString returns a fixed string, as in the other nested state classes, so no field value
         * appears in it.
         */
        override fun toString() = "\u2588\u2588"
    }

    /**
     * Snapshot of the alias check posted to formState; every flag defaults to false and every
     * reference to null, so AliasValidationState() is the all-default state emitted while
     * submitting.
     */
    class AliasValidationState(
        val isLoading: Boolean = false,
        val isAvailable: Boolean = false,
        val validationResult: ValidationResult? = null,
        val isNetworkError: Boolean = false,
        val isServerError: Boolean = false,
        val aliasLookupMessage: String? = null
    ) {
        override fun equals(o: Any?): Boolean {
            return when {
                this === o -> true
                o !is AliasValidationState -> false
                else -> isLoading == o.isLoading &&
                        isAvailable == o.isAvailable &&
                        validationResult == o.validationResult &&
                        isNetworkError == o.isNetworkError &&
                        isServerError == o.isServerError &&
                        aliasLookupMessage == o.aliasLookupMessage
            }
        }

        override fun hashCode(): Int {
            // Example: AliasValidationState(isLoading = true) hashes as 1, then 31, 961, 29791,
            // 923521 and finally 28629151, since every later field adds 0.
            var result = if (isLoading) 1 else 0
            result = 31 * result + (if (isAvailable) 1 else 0)
            result = 31 * result + (validationResult?.hashCode() ?: 0)
            result = 31 * result + (if (isNetworkError) 1 else 0)
            result = 31 * result + (if (isServerError) 1 else 0)
            result = 31 * result + (aliasLookupMessage?.hashCode() ?: 0)
            return result
        }

        override fun toString() = "\u2588\u2588"
    }

    /**
     * Holds loading, saving and enabled flags plus an optional CardDraft, and is compared over all
     * four fields.
     */
    class ProfileHeaderState(val isLoading: Boolean = false,
                             val isSaving: Boolean = false,
                             val isEnabled: Boolean = false,
                             val cydador: CardDraft? = null) {
        override fun equals(o: Any?): Boolean {
            return when {
                this === o -> true
                o !is ProfileHeaderState -> false
                else -> isLoading == o.isLoading &&
                        isSaving == o.isSaving &&
                        isEnabled == o.isEnabled &&
                        cydador == o.cydador
            }
        }

        override fun hashCode(): Int {
            var result = if (isLoading) 1 else 0
            result = 31 * result + (if (isSaving) 1 else 0)
            result = 31 * result + (if (isEnabled) 1 else 0)
            // cydador may be null; Kotlin's hashCode on a nullable receiver gives 0 for null,
            // matching the null handling in the other state classes.
            result = 31 * result + cydador.hashCode()
            return result
        }

        override fun toString() = "\u2588\u2588"
    }

    /**
     * Empty is what the init subscription posts when loading fails; Loaded wraps each settings
     * value received.
     */
    sealed class ConfigurationState {
        object Empty : ConfigurationState()

        /**
         * Two Loaded states are equal when their AppSettings are equal.
         */
        class Loaded(val configuration: AppSettings) : ConfigurationState() {
            override fun equals(o: Any?): Boolean {
                return when {
                    this === o -> true
                    o !is Loaded -> false
                    else -> configuration == o.configuration
                }
            }

            override fun hashCode(): Int {
                return configuration.hashCode()
            }

            override fun toString() = "\u2588\u2588"
        }
    }

    /**
     * Wraps each AppSettings in Loaded; the init pipeline uses the single shared MAPPER instance.
     */
    private class ConfigurationMapper : Function<AppSettings, ConfigurationState> {
        override fun apply(configuration: AppSettings): ConfigurationState {
            return ConfigurationState.Loaded(configuration)
        }

        companion object {
            val MAPPER = ConfigurationMapper()
        }
    }

    init {
        // Configuration starts loading as soon as the view model is built. A failure is logged,
        // passed to the error handler and turned into Empty. Both arrive on the io thread: posted.
        disposables.add(sessionProvider.observeSettings()
            .w(joinRepository.io())
            .o(ConfigurationMapper.MAPPER)
            .subscribeFlowableBy(
                onError = {
                    Logger.e(it, "Failed to observe configuration")
                    errorReporter.handle(it)
                    configurationState.postValue(ConfigurationState.Empty)
                },
                onNext = {
                    configurationState.postValue(it)
                }
            ))
    }

    companion object {
        // Combines the profile with the loaded configuration into the view state.
        fun applyConfiguration(viewModel: JoinCydadorDetailsViewModel,
                               profile: UserProfile?,
                               configurationState: ConfigurationState?) {
            // Without a profile nothing happens, and an Empty or null configuration also leaves
            // every state unchanged, so a view state appears only once both a profile and a Loaded
            // configuration exist.
            val numberProvider = profile ?: return
            when (configurationState) {
                is ConfigurationState.Loaded -> {
                    val configuration = configurationState.configuration
                    // Read before the new state is written, so the username comparison below sees
                    // the previously rendered alias.
                    val currentState = viewModel.viewState.value
                    // The avatar URI seeds aliasState only while it is still null and the
                    // useUserAvatarForPersonaAvatar toggle is on. This call never replaces an existing value.
                    if (viewModel.aliasState.value == null && configuration.toggles.useUserAvatarForPersonaAvatar) {
                        numberProvider.avatarUri?.let { viewModel.aliasState.value = it }
                    }
                    // The avatar is editable only when allowCreationOfPersonaAvatar is on. It is
                    // visible in that case, or when useUserAvatarForPersonaAvatar is on and the
                    // avatar URI is not blank, because && binds tighter than ||. Example: creation
                    // off, user avatar on and a blank URI gives not visible.
                    viewModel._viewState.value =
                        ViewState(
                            alias = numberProvider.username.orEmpty(),
                            isAvatarEditable = configuration.toggles.allowCreationOfPersonaAvatar,
                            isAvatarVisible = configuration.toggles.allowCreationOfPersonaAvatar || configuration.toggles.useUserAvatarForPersonaAvatar && !numberProvider.avatarUri.isNullOrBlank()
                        )

                    // Revalidates only when the username differs from the last rendered alias.
                    // Example: a first call with username "bob" compares null with "bob" and
                    // validates "bob", but a repeat call with "bob" does not; a null username on
                    // the first call compares null with null and skips.
                    if (currentState?.alias != numberProvider.username) {
                        viewModel.validateAndLookupAlias(numberProvider.username.orEmpty())
                    }
                }
                else -> {}
            }
        }
    }
}
