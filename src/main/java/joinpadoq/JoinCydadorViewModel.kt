package joinpadoq

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.CalendarRemoteSource
import api.ContentApi
import api.FileUploadApi
import app.network.ErrorHandler
import app.sync.DataSourcePair
import common.ResourceProvider
import link.preview.ContextHolder
import app.cards.draft.CardDraft
import app.cydador.repository.CydadorCreator
import app.questionnaire.question.Question
import events.EventChannel
import persona.PersonaRepository
import rxjava.ext.subscribeSingleBy

/**
 * The join flow's shared state (JoinCydadorActivity and its pages): the padoq being joined and
 * the progress of its join request, which the details page (GartaRenFragment) sends with the
 * alias typed there and the questionnaire's answers, if any.
 */
class JoinCydadorViewModel(
    private val cydadorCreator: CydadorCreator,
    private val schedulers: PersonaRepository
) : ViewModel() {

    sealed class JoinRequestState {
        object Idle : JoinRequestState()
        object Loading : JoinRequestState()
        object Joined : JoinRequestState()
        class Failed(val error: Throwable) : JoinRequestState()
    }

    val disposables = fx.b_2(0)

    /** The signed-in user's source (the cached user, else the server's), which the activity reads on start. */
    lateinit var avatarRepository: CalendarRemoteSource

    /** The signed-in user's e-mail once read; null when it could not be had. */
    val avatarUrlLiveData = EventChannel<String?>()

    /** The pager page to show (0 the details, 1 the questionnaire). */
    val pageSelection = EventChannel<Int>()

    val personaState = EventChannel<CardDraft?>()

    val joinRequestStateLiveData = EventChannel<JoinRequestState>()

    /** Sends the join request for the padoq in personaState; without one there is nothing to join. */
    fun join(alias: String, answers: List<Question>? = null) {
        val cydador = personaState.value ?: return
        joinRequestStateLiveData.value = JoinRequestState.Loading
        disposables.b(
            cydadorCreator.createCydador(cydador.author, answers, false, null, alias, alias)
                .subscribeOn(schedulers.io())
                .subscribeSingleBy(
                    onError = { joinRequestStateLiveData.postValue(JoinRequestState.Failed(it)) },
                    onSuccess = { joinRequestStateLiveData.postValue(JoinRequestState.Joined) }
                )
        )
    }

    /**
     * The join screen's factory: of the screen's sources the view model keeps the join (creator),
     * the schedulers and the user's source; the others are taken and not kept.
     */
    @Suppress("UNUSED_PARAMETER")
    class JoinCydadorViewModelFactory(
        resources: ResourceProvider,
        service: ContentApi,
        private val userSource: CalendarRemoteSource,
        sources: DataSourcePair,
        private val schedulers: PersonaRepository,
        errors: ErrorHandler,
        contextHolder: ContextHolder,
        surveys: FileUploadApi,
        private val creator: CydadorCreator
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            JoinCydadorViewModel(creator, schedulers).also { it.avatarRepository = userSource } as T
    }

    override fun onCleared() {
        super.onCleared()
        disposables.d()
    }
}
