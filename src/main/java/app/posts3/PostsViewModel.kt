/*
 * Drives the posts screen. It streams the persona's feed options together with its local posts,
 * and the persona itself, into postsState and personaState. A mediator reduces these and syncState
 * into contentState for the UI. Each stream is observed on Schedulers.io(), mapped, and handed to
 * small handler classes that post results or failures; the subscriptions are added to disposables.
 * syncState receives values from SyncPostsObserver, not from a stream started here. guestMode
 * decides whether the reducer shows synced or local posts.
 */
package app.posts3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cydador.repository.PagedCydadorFetcher as PagedCommunityFetcher
import app.feedback.BaseViewModel
import app.livedata.StateMediatorLiveData
import app.model7.Conversation
import app.network.ErrorHandler
import app.persona.PersonaRepository
import app.query.QueryService
import app.query.Result
import forms.Record
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import reactive.RemoteFetcher
import rxjava.ext.PairBiFunction
import rxjava.ext.PairConstructor
import rxjava.ext.subscribeFlowableBy

class PostsViewModel(
    application: PersonaRepository,
    dependencies: ErrorHandler,
    private val postsRepository: QueryService,
    private val personaRepository: PagedCommunityFetcher,
    private val sessionRepository: RemoteFetcher,
    internal val postsFilterFactory: 
app.posts.actions.PostActions.Factory,
    private val personaId: String,
    internal val guestMode: Boolean
) : BaseViewModel(
    application,
    dependencies
) {
    /**
     * Result of the local posts stream; Failure makes the reducer publish Empty.
     */
    sealed class PostObservationState {
        object Failure : PostObservationState()
        data class Success(
            val posts: Result
        ) : PostObservationState() {
            override fun toString(): String = "\u2588\u2588"
        }
    }

    sealed class PersonaState {
        object Failure : PersonaState()
        data class Success(
            val persona: Conversation
        ) : PersonaState() {
            override fun toString(): String = "\u2588\u2588"
        }
    }

    /**
     * Sync status: Idle forces Empty, Loading holds back guest mode and the empty-list fallback,
     * and Synced carries the posts to show.
     */
    sealed class SyncState {
        object Loading : SyncState()
        object Idle : SyncState()
        data class Synced(val guestOnly: Boolean, val posts: Result) : SyncState() {
            override fun toString(): String = "\u2588\u2588"
        }
    }

    /**
     * What the UI renders: Empty, or Ready with the visible posts, the persona and the lazily
     * built filter.
     */
    sealed class PostsContentState {
        object Empty : PostsContentState()
        data class Ready(
            val posts: Result,
            val persona: Conversation,
            val filter: 
app.posts.actions.PostActions
        ) : PostsContentState() {
            override fun toString(): String = "\u2588\u2588"
        }
    }


    // Set while the feed options hide event posts.
    internal var eventsHidden = false

    // UI
    internal val filterLazy = lazy(PostsFilterProvider(this))

    // Data
    internal val postsState = MutableLiveData<PostObservationState>()
    internal val personaState = MutableLiveData<PersonaState>()
    /**
     * Only its value is ever set; contentState subscribes to this instance, so assigning a new one
     * would leave it unobserved.
     */
    internal var syncState = MediatorLiveData<SyncState>()
    /**
     * Every source change runs one shared reducer with that source's new value and the other two
     * current values. The three fields above are initialized first, so the sources exist here.
     */
    val contentState: LiveData<PostsContentState> = StateMediatorLiveData<PostsContentState>().also {
        val handler = PostsStateReducer(it, this@PostsViewModel)
        it.addSource(personaState, PersonaStateObserver2(handler, this))
        it.addSource(postsState, PostsStateObserver(handler, this))
        it.addSource(syncState, SyncStateObserver2(handler, this))
    }

    // Constructor
    init {
        // Feed options of the persona.
        val sessionObservable =
            sessionRepository.api.observeStorage(personaId)
        // Posts of the persona.
        val postsObservableLocal = postsRepository.load(personaId)
        // Combine both and map them to the posts state.
        disposables.add(
            subscribeFlowableBy(
                source = Flowable.combineLatest(
                    sessionObservable, postsObservableLocal, PairBiFunction(PairConstructor)
                ).observeOn(
                    Schedulers.io()
                ).map { pair -> @Suppress("UNCHECKED_CAST") PostsMapper(this@PostsViewModel).apply(pair as Pair<Record, Result>) },
                onError = PostsErrorHandler(this@PostsViewModel),
                onNext = PostsSuccessConsumer(this@PostsViewModel)
            )
        )
        // Observe the user's current persona.
        val personaObservable = personaRepository.service.observeContent(personaId)
        // The persona subscription is separate, so its errors post only PersonaState.Failure. The
        // posts stream above, built with combineLatest, emits once both inputs have emitted, and
        // again on each later change of either.
        disposables.add(
            subscribeFlowableBy(
                source = personaObservable.observeOn(
                    Schedulers.io()
                ).map(PersonaMapper),
                onError = PersonaErrorHandler(this@PostsViewModel),
                onNext = PersonaSuccessConsumer(this@PostsViewModel)
            )
        )
    }

    /**
     * Its parameters list sessionRepository before personaRepository; create passes them in the
     * view model's order.
     */
    class PostsViewModelFactory internal constructor(
        private val application: PersonaRepository,
        private val dependencies: ErrorHandler,
        private val postsRepository: QueryService,
        private val sessionRepository: RemoteFetcher,
        private val personaRepository: PagedCommunityFetcher,
        private val filterFactory: 
app.posts.actions.PostActions.Factory,
        private val personaId: String,
        private val guestMode: Boolean
    ) : ViewModelProvider.Factory {
        /**
         * Returns a new PostsViewModel for any modelClass; the cast to T is unchecked.
         */
        override fun <T : ViewModel?> create(
            modelClass: Class<T>
        ): T = PostsViewModel(
            application,
            dependencies,
            postsRepository,
            personaRepository,
            sessionRepository,
            filterFactory,
            personaId,
            guestMode
        ) as T
    }
}
