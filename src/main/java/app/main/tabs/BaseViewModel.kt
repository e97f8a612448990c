package app.main.tabs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.AccountSource
import app.data.AvatarRepository
import app.data.PersonaRepository
import app.feedback.Resources2
import app.form.model.FormField
import app.links.LinkConfig
import app.links.LinkHost
import app.network.ErrorHandler
import app.session.storage.PrefsStore
import app.settings.AppSettings
import app.ui3.DraftScreen
import auth2.TokenStore
import com.cydador.android.core.ui.view.NotificationBell.NotificationState
import io.reactivex.subjects.BehaviorSubject
import rxjava.ext.subscribeFlowableBy
import rxjava.ext.subscribeObservableBy
import rxjava.ext.subscribeSingleBy
import user.UserProfile
import userops.ProfileStreamSource

/**
 * The view model that both home screens (the tab home and the tile home with its drawer) build on:
 * it loads the app configuration, follows the signed-in user and the notification count.
 */
abstract class BaseViewModel(
    linkHost: LinkHost,
    val feedRepository: DraftScreen,
    errorHandler: ErrorHandler,
    val formField: FormField,
    private val tokenStore: TokenStore,
    personaRepository: PersonaRepository,
    accountSource: AccountSource,
    prefsStore: PrefsStore,
    linkConfig: LinkConfig,
    val profileSource: ProfileStreamSource,
    resources: Resources2,
    avatarRepository: AvatarRepository
) : ViewModel() {

    val disposables = fx.b_2(0)

    open val errorReporter: ErrorHandler = errorHandler

    /** The configuration once it has loaded; null until then. */
    var m: AppSettings? = null

    private val configurationBehaviourSubject = BehaviorSubject.create<AppSettings>()

    /** Emits the configuration once it has loaded, at once when it already has. */
    val j: cx.p_2<AppSettings> = cx.p_2.of(configurationBehaviourSubject)

    private val configurationLiveData = MutableLiveData<AppSettings>()

    /** The configuration for the screen's header. */
    val titleLiveData: LiveData<AppSettings> = configurationLiveData

    private val notificationCountLiveData = MutableLiveData<NotificationState>()

    /** The bell's state: the unread notification count. */
    val notificationCount: LiveData<NotificationState> = notificationCountLiveData

    /** The signed-in user as the sign-up screens need it. */
    data class SignupEvent(val user: UserProfile, val firstInstallation: Boolean)

    val tileChanges = MutableLiveData<SignupEvent>()

    /** Whether the tab home still opens the create-padoq prompt: until the settings mark it seen. */
    var shouldShowCydadorPrompt: Boolean = !formField.isVisible
        private set

    /** True once the payment info has been synchronised. */
    val paymentSynced = MutableLiveData<Boolean>()

    private val schedulers: PersonaRepository = personaRepository

    init {
        disposables.add(avatarRepository.getConfiguration()
            .subscribeOn(personaRepository.io)
            .observeOn(personaRepository.main)
            .subscribeSingleBy(onError = { e ->
                x00.a_2.a.e(e, "Failed to load the configuration")
                errorReporter.handle(e)
            }) { configuration ->
                m = configuration
                configurationLiveData.postValue(configuration)
                configurationBehaviourSubject.onNext(configuration)
            })
        disposables.add(profileSource.observe()
            .w(personaRepository.io)
            .p(personaRepository.main)
            .subscribeFlowableBy(onError = UserSyncErrorHandler(this)) { user ->
                user?.let { CurrentUserSyncHandler(this).invoke(it) }
            })
        disposables.add(feedRepository.items
            .w(personaRepository.io)
            .subscribeFlowableBy(onError = ChatEventsErrorHandler(this)) {})
        disposables.add(resources.observeCountUseCase.observeNotificationCount()
            .p(personaRepository.io)
            .subscribeObservableBy(onError = { e ->
                x00.a_2.a.e(e, "Failed to observe the notification count")
            }) { count ->
                notificationCountLiveData.postValue(NotificationState.Count(count))
            })
    }

    /** Whether a member is signed in, rather than a visitor. */
    fun isSignedIn(): Boolean = tokenStore.getAccessToken() != null

    /** Each user that the profile source delivers. */
    open fun setUser(user: UserProfile) {
    }

    /** Loads the home feed; the tab home fills it in. */
    open fun loadFeed() {
    }

    fun setCydadorPromptShown(shouldShow: Boolean) {
        shouldShowCydadorPrompt = shouldShow
    }

    /** Synchronises the padoqs and their personas, then the payment info, then loads the feed. */
    fun refreshFeed() {
        disposables.add(feedRepository.clearDraft()
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.main)
            .subscribe(PersonasSyncCompleteAction(this) { loadFeed() }, PersonasSyncErrorHandler(this)))
    }

    /** Synchronises the payment info. */
    fun refreshPersonas() {
        disposables.add(feedRepository.subject
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.main)
            .subscribe(PaymentSyncCompleteAction(this), PaymentSyncErrorLogger))
    }

    /**
     * Disposes every subscription added to disposables before the ViewModel is torn down.
     */
    public override fun onCleared() {
        disposables.d()
        super.onCleared()
    }
}
