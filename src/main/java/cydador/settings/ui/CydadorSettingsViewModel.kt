/*
 * Holds the settings-screen state of one cydador as LiveData, seeded from the passed CardDraft,
 * and exposes read-only views of part of it. On creation it fetches the cydador by its author key
 * and pairs it with the latest settings through CombineFunction. CydadorLoadedHandler turns each
 * pair into a view configuration and a refreshed cydadorState, SavingStateConsumer then clears
 * savingState, and a failure goes to SyncErrorHandler. updateCydador sends a partial update built
 * from a UserProfile. Both subscriptions here are added to disposables.
 */
package cydador.settings.ui

import analytics.PersonaRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.feedback.BaseViewModel
import app.network.ErrorHandler
import featureflags.AvatarRepository
import app.booking2.UserProfile
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.cydador.repository.CydadorLookup
import app.cards.draft.CardDraft
import community.leave.LeaveCommunityHandler as LeaveCydadorHandler
import questions.toModelQuestions
import reactive.RemoteFetcher
import app.sync2.PreferencesHolder
import requests.PadoqUpdateRequest

/**
 * Holds settings-screen state for one cydador, fetches it on creation, and sends partial updates.
 */
class CydadorSettingsViewModel(
    val cydador: CardDraft,
    cydadorApi: RemoteFetcher,
    val communityApi: RemoteFetcher,
    val mediaRepository: CydadorLookup,
    errorHandler: ErrorHandler,
    val leaveCydadorHandler: LeaveCydadorHandler.LeaveDependencies,
    val communityRepository: PreferencesHolder,
    analytics: PersonaRepository,
    featureFlags: AvatarRepository
) : BaseViewModel(analytics, errorHandler) {

    // Internal state LiveData
    internal val cydadorState = MutableLiveData<CardDraft>().apply {
        // Seeded with the passed cydador so cydadorState has a value before the fetch returns; the key
        // lookups using !! depend on this.
        value = cydador
    }
    /**
     * Has no initial value, so observers such as CategoriesPickerObserver see nothing until
     * CydadorLoadedHandler posts a configuration.
     */
    internal val viewConfigurationState = MutableLiveData<ViewConfiguration>()
    internal val nameState = MutableLiveData<String?>().apply {
        // The name state starts from the cydador's name.
        value = cydador.title
    }
    /**
     * SavingStateConsumer sets this to false after each loaded pair is handled.
     */
    internal val savingState = MutableLiveData<Boolean>()
    /**
     * Holds the last fetch failure, posted by SyncErrorHandler.
     */
    internal val syncErrorState = MutableLiveData<Throwable?>()
    internal val updateErrorState = MutableLiveData<Throwable?>()
    internal val deleteCompleted = MutableLiveData<Unit?>()

    /** The schedulers the updates subscribe on (io) and report on (main). */
    val schedulers: PersonaRepository = analytics

    internal val leaveState = androidx.lifecycle.s_2<LeaveCydadorHandler.LeaveState>()

    // Exposed state LiveData
    val viewConfiguration: LiveData<ViewConfiguration> = viewConfigurationState
    /**
     * Read-only view of leaveState for observers.
     */
    val leaveStateLiveData: LiveData<LeaveCydadorHandler.LeaveState> = leaveState
    /**
     * DeleteStartConsumer posts Loading here when a delete request is subscribed;
     * DeleteStateObserver maps each state to progress and toasts.
     */
    internal val deleteState = MutableLiveData<DeleteState>()
    /**
     * Created on first access by SettingsViewModelProvider, which serves as the lazy initializer
     * and receives this view model, analytics and errorHandler.
     */
    val leaveHandler: LeaveCydadorHandler by lazy(SettingsViewModelProvider(this, analytics, errorHandler))

    init {
        // Subscribes on io with no observeOn, so the handlers run on a background thread and must
        // post with postValue. withLatestFrom drops a fetched cydador that arrives before
        // featureFlags.observeSettings() has emitted any settings.
        disposables += cydadorApi.api.findStorage(cydador.author).toFlowable()
            .withLatestFrom(featureFlags.observeSettings(), CombineFunction)
            .subscribeOn(Schedulers.io())
            .doAfterNext(SavingStateConsumer(this))
            .subscribeBy(
                onError = SyncErrorHandler(this),
                onNext = CydadorLoadedHandler(this))
    }

    /**
     * Builds and sends a PadoqUpdateRequest only when at least one of the profile's fifteen fields
     * is non-null; an all-null profile sends nothing.
     */
    fun updateCydador(cydador: UserProfile) {
        if (cydador.name != null ||
            cydador.email != null ||
            cydador.phone != null ||
            cydador.status != null ||
            cydador.groups != null ||
            cydador.tags != null ||
            cydador.links != null ||
            cydador.role != null ||
            cydador.level != null ||
            cydador.active != null ||
            cydador.createdAt != null ||
            cydador.history != null ||
            cydador.verified != null ||
            cydador.scopes != null ||
            cydador.note != null
        ) {
            val update = PadoqUpdateRequest(
                name = cydador.name,
                email = cydador.email,
                phone = cydador.phone,
                status = cydador.status?.toDomainPalette(),
                groups = cydador.groups?.mapNotNull { it.name },
                tags = cydador.tags,
                links = cydador.links?.map { it.toDomain() },
                verified = cydador.verified,
                notes = cydador.role,
                noteId = cydador.level,
                phoneId = cydador.active,
                createdAt = cydador.createdAt,
                questions = cydador.history?.toModelQuestions(),
                scopes = cydador.scopes,
                note = cydador.note
            )
            // Uses the id from the current cydadorState, not the constructor cydador, and throws if
            // that state is null.
            disposables += communityApi.api.replaceStorage(cydadorState.value!!.author, update)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main)
                .subscribeBy(
                    onError = SettingsUpdateErrorHandler(this),
                    onSuccess = CydadorModelUpdateHandler(this)
                )
        }
    }

    /**
     * CydadorLoadedHandler sets showOptions from the presence of persona terms and showCategories
     * from notificationsEnabled; CategoriesPickerObserver applies both.
     */
    data class ViewConfiguration(val showOptions: Boolean, val showCategories: Boolean)

    /**
     * DeleteStateObserver shows progress only for Loading and a toast for Success and for either
     * error; each error keeps its cause, which may be null.
     */
    sealed class DeleteState {
        object Success : DeleteState()
        object Loading : DeleteState()
        data class GenericError(val error: Throwable?) : DeleteState()
        data class NoInternetError(val error: Throwable?) : DeleteState()
    }

    /**
     * Lets the framework create the view model with these dependencies; deleteHandler is passed
     * where the view model expects its errorHandler.
     */
    class CydadorSettingsViewModelFactory(
        private val cydador: CardDraft,
        private val cydadorApi: RemoteFetcher,
        private val communityApi: RemoteFetcher,
        private val mediaRepository: CydadorLookup,
        private val deleteHandler: ErrorHandler,
        private val leaveCydadorHandler: LeaveCydadorHandler.LeaveDependencies,
        private val communityRepository: PreferencesHolder,
        private val analytics: PersonaRepository,
        private val featureFlags: AvatarRepository
    ) : ViewModelProvider.Factory {

        /**
         * The cast is unchecked: this factory builds CydadorSettingsViewModel whatever class is
         * requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CydadorSettingsViewModel(
                cydador,
                cydadorApi,
                communityApi,
                mediaRepository,
                deleteHandler,
                leaveCydadorHandler,
                communityRepository,
                analytics,
                featureFlags
            ) as T
        }
    }
}
