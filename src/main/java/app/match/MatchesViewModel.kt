/*
 * Publishes two LiveData streams: padoqs, the sorted drafts that still have open match posts, and
 * posts, the state of the one draft being viewed. resync runs on construction and rebuilds the
 * padoqs list. observePosts then follows one draft's feed, and react sends reactions that depend
 * on the matchId set by observePosts. Work is subscribed on the io scheduler and results go out
 * through postValue. resyncJob, postsJob and reactionsByPostId track in-flight work so that
 * repeated calls are skipped or replace the earlier stream.
 */
package app.match

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cards.draft.CardDraft
import app.booking2.Booking
import app.event.ItemType
import app.event.Rating
import app.event.TicketStatus
import app.drawer.mapDetail
import app.main.tabs.NotificationCountViewModel
import app.mapper.toOrderDefault
import app.network.ErrorHandler
import app.post2.PayloadHolderD
import app.post2.PostQueryFactory
import app.post2.QueryParams
import app.sync2.ModeDatabaseHolder
import com.cydador.android.domain.usecase.notifications.ObserveMemberOnlyNotificationCountUseCase
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.Single
import app.persona.PersonaRepository
import app.avatar.AvatarRepository
import app.logging.Logger
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.subscribeBy
import java.util.ArrayList
import java.util.Collections

/**
 * Present & update match posts for padoqs.
 */
class MatchesViewModel(
    personaRepository: PersonaRepository,
    errorHandler: ErrorHandler,
    observeCountUseCase: ObserveMemberOnlyNotificationCountUseCase,
    avatarRepository: AvatarRepository,

    private val cydadorRepository: ModeDatabaseHolder,
    private val postSource: PostQueryFactory,
    private val matchSource: PostQueryFactory,
    private val postsRepository: PostQueryFactory,
    private val reactionsRepository: PayloadHolderD
) : NotificationCountViewModel(personaRepository, errorHandler, observeCountUseCase, avatarRepository) {

    /**
     * Refreshing is posted when the feed subscription starts, Loaded carries mapped posts, and
     * Updated carries the draft whose feed failed.
     */
    sealed class MatchPostsState {
        data class Updated(val match: CardDraft) : MatchPostsState()
        object Refreshing : MatchPostsState()
        data class Loaded(val posts: List<MatchData>) : MatchPostsState()
    }

    /**
     * Loading while resync runs, Empty after any resync error, and Ready with the filtered,
     * title-sorted drafts.
     */
    sealed class PadoqsSetupState {
        object Loading : PadoqsSetupState()
        object Empty : PadoqsSetupState()
        data class Ready(val padoqs: List<CardDraft>) : PadoqsSetupState()
    }

    /**
     * Author of the draft last passed to observePosts; react force-unwraps it, and the empty-feed
     * branch removes drafts by it.
     */
    private var matchId: String? = null
    /**
     * Last resync subscription; while it is not disposed, further resync calls return without
     * doing anything.
     */
    private var resyncJob: Disposable? = null
    private var postsJob: Disposable? = null
    /**
     * One entry per post with a reaction in flight or already sent. The map is synchronized
     * because react, the error callback and resync touch it from different threads.
     */
    private var reactionsByPostId = Collections.synchronizedMap(mutableMapOf<String, Disposable>())

    private val padoqsState = MutableLiveData<PadoqsSetupState>()
    val padoqs: LiveData<PadoqsSetupState> = padoqsState

    private val postsState = MutableLiveData<MatchPostsState>()
    val posts: LiveData<MatchPostsState> = postsState

    /**
     * Loading starts as soon as the view model is created.
     */
    init {
        resync()
    }

    /**
     * Get posts which are associated with a particular cydador.
     */
    fun observePosts(cydador: CardDraft) {
        // Only one posts stream is live at a time. The previous cydador's stream is cancelled before
        // matchId is switched, so it stops emitting for the old cydador.
        postsJob?.dispose()
        // Stored before subscribing, so the onNext handler compares against this draft's author.
        matchId = cydador.author
        val params = QueryParams(cydador.author)
        // The feed is limited to match posts with open status and no rating, and each emission is
        // mapped to Loaded by CydadorMatchMapper.
        val postsFlowable = postsRepository.api.observeFeed(
                params, null, ItemType.BASIC,
                null, null,
                null, null, "match",
                TicketStatus.OPEN, Rating.NONE
            )
            .map(CydadorMatchMapper)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // Refreshing is shown when the subscription starts, before the first batch
                // arrives.
                postsState.postValue(MatchPostsState.Refreshing)
            }
        // On error, the failed draft is posted as Updated. A non-empty batch replaces the posts
        // state, while an empty one drops every draft whose author equals matchId from the current
        // Ready list; for example, Ready [A, B] with matchId B becomes Ready [A].
        val subscription = postsFlowable.subscribeBy(
            onError = { e ->
                Logger.e(e, "Failed to observe posts for cydador: ${cydador.author}")
                logger.handle(e)
                postsState.postValue(MatchPostsState.Updated(cydador))
            },
            onNext = {
                val ps = it as MatchPostsState.Loaded
                if (ps.posts.isEmpty()) {
                    // Remove this cydador from the list in padoqs
                    val r = (padoqsState.value as PadoqsSetupState.Ready).padoqs
                    // A mutable copy is made because the Ready list is a read-only List.
                    val list = ArrayList(r)
                    list.removeAll { item -> item.author == matchId }
                    padoqsState.postValue(PadoqsSetupState.Ready(list))
                } else {
                    postsState.postValue(ps)
                }
            }
        )
        disposables.add(subscription)
        // Kept so that the next observePosts or resync can cancel this stream.
        postsJob = subscription
    }

    /**
     * Update the reaction to a given post.
     */
    fun react(postId: String, value: Int, rating: Rating) {
        // Ignore if we are already reacting to this post
        if (reactionsByPostId[postId] != null) {
            // A post stays marked after a successful reaction, because only the error path removes
            // its entry. Repeat reactions are therefore ignored until resync clears the map.
            Logger.d("Already reacted/reacting to match: $postId")
            return
        }
        // Save reaction to the post identified by postId
        val reactionSource = reactionsRepository.payload.react(
            matchId!!, postId, value, rating, false
        )
        // The entry is recorded when the subscription starts, so a second call made while the
        // first is still running is rejected.
        val subscription = reactionSource.subscribeOn(Schedulers.io())
            .doOnSubscribe { reactionsByPostId[postId] = it }
            .subscribeBy(
            onError = { e ->
                Logger.e(e, "Failed to update post's reaction: $rating id: $postId")
                logger.handle(e)
                reactionsByPostId.remove(postId)
            }
        )
        disposables.add(subscription)
    }

    /**
     * (Re-)Fetch padoqs & get match posts for each cydador.
     */
    fun resync() {
        // Exit early if the job (getting padoqs) is already running
        if (resyncJob != null && !resyncJob!!.isDisposed) {
            return
        }
        // Posts for the previously selected draft stop before the list is rebuilt.
        postsJob?.dispose() // Stop observing any previous posts
        Logger.d("resyncData() called")
        // Active records are taken first and every record's feed is synced in parallel. Only after
        // all syncs complete is one match page fetched per record, and any failure along the way
        // ends in Empty.
        val padoqsObservable = cydadorRepository.database.getStorageList()
            .map(ActiveMatchFilter)
            .flatMap { padoqs ->
                val cydadorPostsRequests = padoqs.map {
                    // summary must be non-null, since fetchPostPage below force-unwraps it.
                    postSource.api.syncFeed(QueryParams(it.summary))
                }.toTypedArray()
                // Map combined results to resync state
                Completable.mergeArray(*cydadorPostsRequests)
                    .andThen(
                        Single.zip(
                            padoqs.map { cydador ->
                                matchSource.fetchPostPage(
                                    cydador.summary!!, null,
                                    ItemType.BASIC, null, null,
                                    null, null, "match",
                                    TicketStatus.OPEN, Rating.NONE
                                ).map {
                                    // Each fetched post has approval set to its source record
                                    // before toOrderDefault maps it.
                                    CydadorWithMatchPosts(
                                        cydador.mapDetail(),
                                        it.map { post -> toOrderDefault(post.copy(approval = cydador)) }
                                    )
                                }
                            }
                        ) {
                            // For example, records A, B and C with 2, 0 and 1 match posts give
                            // Ready [A, C] after sorting. With no active records, Single.zip
                            // receives an empty list and signals an error, so the state becomes
                            // Empty.
                            val cydadorByAuthor = it
                                .map { o -> o as CydadorWithMatchPosts }
                                .filter { cydador -> cydador.posts.isNotEmpty() }
                                .map { cydador -> cydador.match }
                            // Reaction guards are reset whenever a fresh cydador list is built.
                            reactionsByPostId.clear()
                            // compareValues orders null titles before non-null ones.
                            PadoqsSetupState.Ready(cydadorByAuthor.sortedWith { a, b ->
                                compareValues(a.title, b.title)
                            })
                        }
                    )
            }
        val subscription = padoqsObservable.subscribeOn(
                Schedulers.io()
            ).doOnSubscribe { padoqsState.postValue(PadoqsSetupState.Loading) }
            .subscribeBy(
                onError = { e ->
                    Logger.e(e, "Failed to resync all data")
                    logger.handle(e)
                    padoqsState.postValue(PadoqsSetupState.Empty)
                },
                onSuccess = { padoqsState.postValue(it) }
            )
        disposables.add(subscription)
        // Stored for the re-entry check at the top of resync.
        resyncJob = subscription
    }

    /**
     * Pairs a draft with its mapped match posts so the zipper can drop drafts whose list is empty.
     */
    data class CydadorWithMatchPosts(
        val match: CardDraft,
        val posts: List<Booking>
    )

    /**
     * Passes its arguments to the view model in constructor order, with postQueryFactory becoming
     * postSource.
     */
    class MatchesViewModelFactory(
        private val personaRepository: PersonaRepository,
        private val errorHandler: ErrorHandler,
        private val observeCountUseCase: ObserveMemberOnlyNotificationCountUseCase,
        private val avatarRepository: AvatarRepository,
        private val cydadorRepository: ModeDatabaseHolder,
        private val postQueryFactory: PostQueryFactory,
        private val matchSource: PostQueryFactory,
        private val postsRepository: PostQueryFactory,
        private val reactionsRepository: PayloadHolderD
    ) : ViewModelProvider.Factory {

        /**
         * Builds a MatchesViewModel whatever modelClass is requested, using an unchecked cast to
         * T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MatchesViewModel(
                personaRepository,
                errorHandler,
                observeCountUseCase,
                avatarRepository,
                cydadorRepository,
                postQueryFactory,
                matchSource,
                postsRepository,
                reactionsRepository
            ) as T
        }

    }

}
