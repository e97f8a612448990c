/*
 * Holds the state of a menu screen and loads the data behind it. It exposes UI state, load state
 * and one entry holder per section, keyed by weekday and title. Its helpers (favourite handling,
 * top bar, menu store) are built lazily from provider objects that receive this view model. On
 * construction it subscribes to the analytics source and hands each result, with the screen title,
 * to MenuChildrenLoader. loadEntries fetches the posts for one Record and delivers them to the
 * Posts* handlers on the main thread. syncMenu reports the outcome of a day's event sync through
 * loadState.
 */
package com.cydador.android.ui.tile.menu.display

import api.AccountSource
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.r_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import avatar.AvatarRepository
import app.feedback.BaseViewModel
import events.EventChannel
import com.cydador.android.core.favouriting.FavouriteItemHandler
import app.maintenance.model.Direction
import app.network.ErrorHandler
import app.event.Event
import feed.LastSeenObserver
import feed.MessageFeed
import app.billing.LookupRequest
import app.menu.ui.ConfigFailureHandler
import app.menu.ui.FavouriteCallbackLambda
import app.menu.ui.MenuChildrenLoader
import app.menu.ui.MenuSourceProvider
import app.menu.ui.MenuStateProvider
import app.menu.ui.PostsErrorHandler
import app.menu.ui.PostsLoadedHandler
import app.menu.ui.PostsMapper
import app.menu.ui.PostsRefreshConsumer
import app.menu.ui.PostsResultHandler
import app.model2.ParcelableState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import app.model2.Bundle2
import app.model2.Entry
import app.model2.Record
import persona.PersonaRepository
import app.session.storage.PrefsStore
import app.recentlyviewed.RecentlyViewedHandler
import rxjava.ext.subscribeCompletableBy
import rxjava.ext.subscribeObservableBy
import app.deeplinks.TileCommunityViewModel
import auth2.TokenStore
import clock.Clock as Tracker

class MenuViewModel(
    title: String,
    val displayMode: Int,
    sessionStore: PersonaRepository,
    settings: ErrorHandler,
    val menuRepository: AccountSource,
    val tileSettings: TokenStore,
    val navigator: PrefsStore,
    val menuStoreFactory: RecentlyViewedHandler.Dependencies,
    val tileLauncher: LookupRequest,
    val favouriteHandler: FavouriteItemHandler.Factory?,
    topBarFactory: TileCommunityViewModel.TileCommunityViewModelFactory,
    analytics: AvatarRepository,
    val syncRepository: MessageFeed,
    val tracker: Tracker,
) : BaseViewModel(sessionStore, settings) {
    /**
     * Created on first access; the provider object receives this view model so the handler can
     * call back into it.
     */
    val favouriteItemHandler by lazy(FavouriteCallbackLambda(this))
    val topBar: TileCommunityViewModel by lazy(MenuSourceProvider(this, topBarFactory))
    val entrySubject = EventChannel<MenuItemState>()
    /**
     * Written only inside the view model; observers read it through stateLiveData, which is the
     * same object typed as read-only LiveData.
     */
    val state = MutableLiveData<MenuUiState>()
    val stateLiveData: LiveData<MenuUiState> = state

    val menuStore: RecentlyViewedHandler by lazy(MenuStateProvider(this))
    /**
     * Reading menuStore.state here forces the lazy menuStore to be built during construction,
     * while the properties declared below are still uninitialized.
     */
    val menuData: LiveData<RecentlyViewedHandler.RecentlyViewedState> = menuStore.state

    val loadState = r_2<LoadState>()
    val loadStateLiveData: LiveData<LoadState> = loadState

    var syncPending = false

    /**
     * Repeated calls to entriesFor for the same section return the holder already stored here, so
     * every observer of a section shares one holder.
     */
    val sectionsByKey = mutableMapOf<String, r_2<MenuEntry>>()
    fun entriesFor(section: Record): r_2<MenuEntry> {
        // Weekday and title are concatenated with no separator; for example, weekday "Mon" and
        // title "Lunch" give the key "MonLunch".
        val sectionTag = "${section.weekday}${section.title}"
        return sectionsByKey.getOrPut(sectionTag) { r_2() }
    }

    /**
     * Fills a row of posts: a post list's posts by their ids (or external ids), in that order, or a padoq feed view's
     * posts of its tag, at most its limit.
     */
    fun loadEntries(node: Record) {
        val posts = tileLauncher.repository
        val owner = node.owner
        // The owner must be either a ConfigState or a ScheduledState: any other type fails the
        // cast in the else branch. In both branches name must be non-null or the !! throws.
        disposables.b(if (owner is ParcelableState.ConfigState) {
            (if (owner.keys.isNullOrEmpty()) posts.getPostsByExternalIds(owner.name!!, owner.values) else posts.getPostsByIds(owner.name!!, owner.keys))
                .map(PostsMapper(node)).subscribeOn(ey.a_2.c).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(PostsRefreshConsumer(this, node))
                .subscribeBy(onError = PostsErrorHandler(this, node), onSuccess = PostsResultHandler(this, node))
        } else {
            // The result is trimmed to the first priority posts, or kept whole when priority is
            // null; for example, 10 posts with priority 3 keep the first 3. The trimmed list then
            // goes to PostsLoadedHandler rather than PostsResultHandler.
            val feed = owner as ParcelableState.ScheduledState
            posts.getPostsByType(feed.name!!, feed.date, null, null, null).map { it.take(feed.priority ?: it.size) }
                .subscribeOn(ey.a_2.c).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(PostsRefreshConsumer(this, node))
                .subscribeBy(onError = PostsErrorHandler(this, node), onSuccess = PostsLoadedHandler(this, node))
        })
    }

    /**
     * Runs after all property initializers, so the lazy menuStore already exists when this
     * subscription starts. Failures go to ConfigFailureHandler.
     */
    init {
        disposables.b(
            analytics
                .observe()
                .w(ey.a_2.c)
                .subscribeObservableBy(ConfigFailureHandler, MenuChildrenLoader(this, title))
        )
    }

    fun syncMenu() {
        disposables.b(
            nx.i_2(
                tx.d_2(syncRepository.service.getEventsForDay(true), LastSeenObserver(syncRepository))
                    .w(ey.a_2.c)
            )
                .i { loadState.j(LoadState.Loading) }
                .subscribeCompletableBy(onError = { error ->
                    loadState.j(LoadState.Failure)
                    x00.a_2.a.e(error, "Failed to sync menu")
                    logger.handle(error)
                }) {
                    x00.a_2.a.a("Successfully synced menu")
                    loadState.j(LoadState.Success)
                }
        )
    }

    /**
     * Values pushed through loadState by syncMenu.
     */
    enum class LoadState {
        Loading, Failure, Success
    }

    /**
     * The three variants share getEntry, which exposes the private Record; only GroupEntry also
     * carries a list of events.
     */
    sealed class MenuEntry {

        data class GroupEntry(
            val entries: List<Event>?,
            private val entry: Record?
        ) : MenuEntry() {

            override fun getEntry(): Record? = entry
        }

        data class SingleEntry(private val entry: Record?) : MenuEntry() {

            override fun getEntry(): Record? = entry
        }

        data class ItemEntry(private val entry: Record?) : MenuEntry() {

            override fun getEntry(): Record? = entry
        }

        abstract fun getEntry(): Record?
    }

    class MenuViewModelFactory(
        val title: String,
        val displayMode: Int,
        val sessionStore: PersonaRepository,
        val settings: ErrorHandler,
        val menuRepository: AccountSource,
        val tileSettings: TokenStore,
        val navigator: PrefsStore,
        val menuStoreFactory: RecentlyViewedHandler.Dependencies,
        val tileLauncher: LookupRequest,
        val favouriteHandler: FavouriteItemHandler.Factory?,
        val topBarFactory: TileCommunityViewModel.TileCommunityViewModelFactory,
        val analytics: AvatarRepository,
        val syncRepository: MessageFeed,
        val tracker: Tracker,
    ) : ViewModelProvider.Factory {
        /**
         * The requested modelClass is ignored and a MenuViewModel is always returned, so asking
         * this factory for any other ViewModel type fails where the result is used. The stored
         * arguments are passed on in constructor order.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MenuViewModel(
                title,
                displayMode,
                sessionStore,
                settings,
                menuRepository,
                tileSettings,
                navigator,
                menuStoreFactory,
                tileLauncher,
                favouriteHandler,
                topBarFactory,
                analytics,
                syncRepository,
                tracker
            ) as T
        }
    }

    /**
     * Empty has no data, while Loaded may still hold a null list of items.
     */
    sealed class MenuUiState {
        object Empty : MenuUiState()

        data class Loaded(
            val items: List<Entry>?
        ) : MenuUiState()
    }

    data class MenuItemState(val item: Bundle2?, val favourite: Boolean)

    /**
     * children is mutable and starts as null until a list is assigned.
     */
    data class MenuSection(
        val position: Int,
        val title: String?,
        val icon: Direction?,
        var children: List<Record>? = null
    )
}
