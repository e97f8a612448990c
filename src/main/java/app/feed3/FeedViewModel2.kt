/*
 * Drives a feed screen. It loads grouped, sorted bookings for the current feed type into
 * postsLiveData, and it syncs that type remotely and reloads on success. It also keeps a timeline
 * state built from stored records and the user profile. postsLiveData and the parent's
 * notificationState are merged into combinedPostsLiveData, which publishes only once both hold a
 * value. Construction starts both the state stream and the first timeline load, so no separate
 * start call is needed. loadDisposable holds the one active load, and each new load disposes it
 * before subscribing.
 */
package app.feed3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.booking2.Booking
import app.cards.draft.CardDraft
import app.main.tabs.NotificationCountViewModel
import app.network.ErrorHandler
import app.posts.actions.PostActions
import app.posts2.PostFeedType
import app.query.ItemGrouper
import app.query.ItemLoader
import app.settings.AppSettings
import app.sync2.CacheDatabaseHolder
import app.ui3.DraftScreen
import com.cydador.android.domain.usecase.notifications.ObserveMemberOnlyNotificationCountUseCase
import io.reactivex.Flowable
import ey.Schedulers
import ex.SchedulerProvider
import fx.Subscription
import app.persona.PersonaRepository
import events.EventChannel
import androidx.lifecycle.MediatorLiveData
import extensions.subscribeCompletableBy
import rxjava.ext.subscribeFlowableBy
import userops.ProfileStreamSource
import app.avatar.AvatarRepository
import x00.Logger

class FeedViewModel2(
    val dataSource: CacheDatabaseHolder,
    private val timelineDeps: ItemLoader.Dependencies,
    private val padoqsFactory: PostActions.Factory,
    private val feedRepository: DraftScreen,
    authRepository: ErrorHandler,
    settingsRepository: PersonaRepository,
    private val sessionStore: ProfileStreamSource,
    observeNotificationCount: ObserveMemberOnlyNotificationCountUseCase,
    analyticsTracker: AvatarRepository
) : NotificationCountViewModel(settingsRepository, authRepository, observeNotificationCount, analyticsTracker) {

    /**
     * Kept apart from disposables and replaced by every loadPosts call.
     */
    var loadDisposable: Subscription? = null
    /**
     * loadPosts reads this when it builds the route watch, and again on each emission to choose
     * the sort order.
     */
    var timelineType = PostFeedType.TIMELINE
    val stateLiveData = EventChannel<TimelineState>()
    val postsLiveData = EventChannel<List<Booking>>()
    val loadingLiveData = EventChannel<Boolean>()
    val errorLiveData = MutableLiveData<Throwable>()
    val syncStatusLiveData = MutableLiveData<Boolean>()
    /**
     * Built on first access and shares the parent's disposables.
     */
    val lazyPadoqs = lazy { padoqsFactory.build(disposables) }

    val selectedCydador = MutableLiveData<CardDraft>()
    val cydadorStateLiveData = MutableLiveData<CydadorUiState>()

    var hasPendingRefresh = false

    /**
     * Assigned in init from a MediatorLiveData that merges posts with notificationState.
     */
    val combinedPostsLiveData: LiveData<CombinedPosts>

    data class CombinedPosts(val posts: List<Booking>, val sortOrder: AppSettings) {
        // toString returns a fixed string, so a logged CombinedPosts shows none of its posts or
        // settings; TimelineState and CydadorUiState do the same.
        override fun toString() = "\u2588\u2588"
    }

    data class TimelineState(val posts: List<CardDraft>, val tags: List<String>) {
        override fun toString() = "\u2588\u2588"
    }

    init {
        val timelineLive = MediatorLiveData<CombinedPosts>()
        val observer = PostsCombiner(timelineLive)
        // Each observer reads the other source's current value, so a change on either side
        // republishes the pair.
        timelineLive.addSource(postsLiveData, PostsChangeObserver<Any>(observer, this));
        timelineLive.addSource(notificationState, FilterChangeObserver<Any?>(observer, this))
        combinedPostsLiveData = timelineLive

        // combineLatest waits for one emission from each source and then emits a new TimelineState
        // whenever either source emits.
        val state = Flowable.combineLatest(
                dataSource.database.getAllStorage(),
                sessionStore.observe(),
                TimelineStateCombiner)

        // The work runs on the IO scheduler, so both handlers use postValue. An error ends the
        // stream after an empty state has been posted.
        disposables.add(subscribeFlowableBy(state.subscribeOn(Schedulers.IO),
                onError = TimelineErrorHandler(this), onNext = TimelineStateHandler(this)))

        // timelineType starts as TIMELINE, so this first call skips the TRENDING dispose and goes
        // straight to loadPosts.
        switchToTimeline()
    }

    fun switchToTimeline() {
        Logger.info("Load timeline posts")
        // The previous load is disposed when leaving TRENDING, and again by loadPosts.
        if (timelineType == PostFeedType.TRENDING) loadDisposable?.dispose()
        timelineType = PostFeedType.TIMELINE
        loadPosts()
    }

    fun loadPosts() {
        // A fresh loader is built on every call; any earlier load subscription is disposed first.
        loadDisposable?.dispose()
        val loader = ItemLoader(timelineDeps.itemStore, timelineDeps.routes, timelineDeps.itemMapper, timelineDeps.userStore, null)
        // The sort is chosen per emission. TIMELINE uses OldestFirstComparator on checkIn, and
        // every other type uses infants with checkOut breaking ties. Results are observed on the
        // main thread, so the callbacks set .value directly and clear the loading flag on either
        // outcome.
        loadDisposable = subscribeFlowableBy(loader.load(timelineDeps.routes.watchRoutes(timelineType))
                .map(ItemGrouper(loader))
                .map { if (timelineType == PostFeedType.TIMELINE) it.sortedWith(OldestFirstComparator()) else it.sortedWith(TieBreakComparator(NewestFirstComparator())) }
                .subscribeOn(Schedulers.IO)
                .observeOn(SchedulerProvider.mainThread()),
                        onError = {
                            Logger.error(it, "Failed to get posts for homefeed")
                            logger.handle(it)
                            loadingLiveData.value = false
                            errorLiveData.value = it
                        },
                        onNext = {
                            postsLiveData.value = ArrayList(it)
                            loadingLiveData.value = false
                        }
                )
    }

    fun syncFeed() {
        // Loading is set through doOnSubscribe. On success loadPosts reloads and its callbacks
        // clear the flag; on failure the flag is cleared here. These callbacks are not moved to
        // the main thread, hence postValue. Each call adds a new subscription, and earlier syncs
        // are not cancelled.
        disposables.add(feedRepository.addRecipient(timelineType)
                .subscribeOn(Schedulers.IO)
                .doOnSubscribe { loadingLiveData.postValue(true) }
                .subscribeCompletableBy(
                        onError = {
                            Logger.error(it, "Feed synchronisation failed\"")
                            logger.handle(it)
                            loadingLiveData.postValue(false)
                        },
                        onComplete = {
                            Logger.info("Feed synchronised")
                            loadPosts()
                        }
                ))
    }

    class FeedViewModelFactory(private val dataSource: CacheDatabaseHolder,
                               private val timelineDeps: ItemLoader.Dependencies,
                               private val padoqsFactory: PostActions.Factory,
                               private val feedRepository: DraftScreen,
                               private val authRepository: ErrorHandler,
                               private val settingsRepository: PersonaRepository,
                               private val sessionStore: ProfileStreamSource,
                               private val observeNotificationCount: ObserveMemberOnlyNotificationCountUseCase,
                               private val analyticsTracker: AvatarRepository) : ViewModelProvider.Factory {
        /**
         * modelClass is not checked, so a FeedViewModel2 is returned for any requested class
         * through an unchecked cast.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return FeedViewModel2(dataSource, timelineDeps, padoqsFactory, feedRepository, authRepository, settingsRepository, sessionStore, observeNotificationCount, analyticsTracker) as T
        }
    }

    // Merges two sources together; publishes only once both have a value
    class PostsCombiner(private val target: MediatorLiveData<CombinedPosts>) : Function2<List<Booking>?, AppSettings?, Unit> {

        /**
         * Two-argument entry point that only forwards to publish.
         */
        override fun invoke(locationData: List<Booking>?, locationLocks: AppSettings?) {
            publish(locationData, locationLocks)
        }

        fun publish(locationData: List<Booking>?, locationLocks: AppSettings?) {
            // For example, if posts arrive while notificationState is still null, nothing is set.
            // When the settings arrive later, the pair is published with the posts already held.
            if (locationData == null || locationLocks == null) return
            target.value = CombinedPosts(locationData, locationLocks)
        }
    }

    class PostsChangeObserver<T>(
            private val publisher: PostsCombiner,
            private val viewModel: FeedViewModel2) : Observer<T> {
        override fun onChanged(value: T) {
            // Casts the new value to a booking list and pairs it with the current
            // notificationState.
            publisher.publish(value as List<Booking>, viewModel.notificationState.value)
        }
    }

    class FilterChangeObserver<T>(
            private val publisher: PostsCombiner,
            private val viewModel: FeedViewModel2) : Observer<T> {
        override fun onChanged(filter: T) {
            // Pairs the new settings with whatever posts postsLiveData currently holds.
            publisher.publish(viewModel.postsLiveData.value, filter as AppSettings?)
        }
    }

    /**
     * Every field defaults to null, and the consumers in this package each set one field, such as
     * syncError for network failures.
     */
    data class CydadorUiState(
            val cydador: CardDraft? = null,
            val message: String? = null,
            val loading: Boolean? = null,
            val error: Throwable? = null,
            val syncError: Throwable? = null) {
        override fun toString() = "\u2588\u2588"
    }
}
