package app.cydador.invite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.category.ColorPalette
import app.data.RxViewModel
import app.deeplinks2.InviteShareAction
import app.cards.draft.CardDraft
import app.drawer.isNetworkError
import app.network.ErrorHandler
import app.links.LinkHost
import app.logging.Logger
import app.question.mapping.toThemeColor
import reactive.SourceSelector
import forms.Record
import app.persona.PersonaRepository
import com.cydador.android.core.deeplinks.DeepLinksInteractor
import io.reactivex.Completable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.subscribeBy

/**
 * ViewModel for the invite activity
 *
 * @constructor Constructor, for internal use by the ViewModelFactory
 * @param croutonId Crouton ID of the crouton for which invites are to be created
 * @param appComponent App component
 * @param deepLinksInteractor Deep links interactor
 * @param linkRepository Repository from which the cydador is loaded
 * @param analytics Provides the scheduler the cydador is loaded on
 * @param crashReporter Crash reporting tool
 */
class InviteViewModel(
        cardDraft: CardDraft?,
        croutonId: String,
        appComponent: LinkHost,
        private val deepLinksInteractor: DeepLinksInteractor,
        private val linkRepository: SourceSelector,
        private val analytics: PersonaRepository,
        private val crashReporter: ErrorHandler) : RxViewModel(appComponent) {
    /**
     * Holds invite states we support
     */
    sealed class InviteState {
        object Loading : InviteState()
        object NoInternet : InviteState()
        object InviteError : InviteState()
    }

    /**
     * No operation action
     */
    private object NoOpAction : Action {
        /**
         * This is passed as onComplete because only failures of the deep-link action are acted on.
         */
        override fun run() {

        }

    }

    /**
     * Live data for the invite
     */
    val inviteData = MutableLiveData<ColorPalette>()

    /**
     * Life data for the deep link
     */
    val linkData = MutableLiveData<String>()

    /**
     * Live data for failures while creating the deep link
     */
    val finishEvents = MutableLiveData<Unit>()

    /**
     * Live data for the invite state
     */
    val stateData = MutableLiveData<InviteState>()

    /**
     * Creates a deep link
     *
     * @param croutonId Cydador ID
     * @param subtitle Cydador subtitle
     * @param category Cydador category
     */
    fun createDeepLink(croutonId: String, subtitle: String?, category: String?) {
        // Any failure is reduced to a single finishEvents emission; the error itself is dropped.
        val subscriber = Consumer<Throwable>{ _ ->
            finishEvents.value = Unit
        }
        // With no subscribeOn, create runs the share action on the calling thread during
        // subscribe.
        val disposable = Completable.create(
            InviteShareAction(deepLinksInteractor,
                    croutonId,
                    subtitle.orEmpty(),
                    category)
        ).subscribe(NoOpAction, subscriber)
        // The subscription is tied to the ViewModel's disposables.
        disposables.add(disposable)
    }

    /**
     * Publishes the invite link of the cydador
     *
     * @param cydadorId Cydador ID
     */
    fun setCroutonId(cydadorId: String) {
        // postValue lets this be called from any thread. For example, cydadorId "42" publishes
        // "invite-links.example/42".
        linkData.postValue("invite-links.example/$cydadorId")
    }

    init {
        // A draft already carries the palette and texts, so no repository load or Loading state is
        // needed.
        if (cardDraft != null) {
            inviteData.postValue(cardDraft.palette)
            createDeepLink(croutonId, cardDraft.title, cardDraft.subtitle)
        } else {
            // Loading runs on the io scheduler and there is no observeOn, so the callbacks below
            // post values instead of setting them.
            val croutonSubscriber = linkRepository.load<Record>(croutonId)
                .subscribeOn(analytics.io())
                .doOnSubscribe {
                    // Loading is posted when the subscription starts, before any result, so the
                    // spinner shows first.
                    stateData.postValue(InviteState.Loading)
                }.subscribeBy(
                            onSuccess = { cydador ->
                                inviteData.postValue(cydador.owner?.toThemeColor())
                                createDeepLink(croutonId, cydador.subtitle, cydador.category)
                                setCroutonId(croutonId)
                            }, onError = {
                        Logger.e(it, "Failed to get cydador for cydador invite")
                        crashReporter.handle(it)
                        if (it.isNetworkError()) {
                            // Network failures get their own state so the dialog can say there is
                            // no connection.
                            stateData.postValue(InviteState.NoInternet)
                        } else {
                            stateData.postValue(InviteState.InviteError)
                        }
                    })

            disposables.add(croutonSubscriber)
        }
        // The link is published at once, whatever the load result, so it shows even if loading
        // fails. On success it is published again.
        setCroutonId(croutonId)
    }

    /**
     * ViewModel factory
     */
    class InviteViewModelFactory(
            private val cardDraft: CardDraft?,
            private val croutonId: String,
            private val appComponent: LinkHost,
            private val deepLinksInteractor: DeepLinksInteractor,
            private val linkRepository: SourceSelector,
            private val analytics: PersonaRepository,
            private val crashReporter: ErrorHandler) : ViewModelProvider.Factory {

        /**
         * This always builds an InviteViewModel, whatever modelClass asks for; the cast to T is
         * unchecked.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T =
                InviteViewModel(
                        this.cardDraft,
                        this.croutonId,
                        this.appComponent,
                        this.deepLinksInteractor,
                        this.linkRepository,
                        this.analytics,
                        this.crashReporter) as T
    }
}
