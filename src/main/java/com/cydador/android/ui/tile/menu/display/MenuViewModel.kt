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

/**
 * Every collaborator comes from MenuViewModelFactory, which passes its own values through
 * unchanged and in the same order.
 */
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
    val favouriteItemHandler by lazy(FavouriteCallbackLambda(this))
    val topBar: TileCommunityViewModel by lazy(MenuSourceProvider(this, topBarFactory))
    val entrySubject = EventChannel<MenuItemState>()
    val state = MutableLiveData<MenuUiState>()
    val stateLiveData: LiveData<MenuUiState> = state

    val menuStore: RecentlyViewedHandler by lazy(MenuStateProvider(this))
    /**
     * This initializer reads menuStore at construction, so the lazy store is built here rather
     * than on first use. menuStore must stay declared above this line, or its delegate is not yet
     * set when this runs.
     */
    val menuData: LiveData<RecentlyViewedHandler.RecentlyViewedState> = menuStore.state

    val loadState = r_2<LoadState>()
    val loadStateLiveData: LiveData<LoadState> = loadState

    var syncPending = false

    val sectionsByKey = mutableMapOf<String, r_2<MenuEntry>>()
    fun entriesFor(section: Record): r_2<MenuEntry> {
        // Weekday and title are joined with no separator, so sections with the same weekday and
        // title share one LiveData.
        val sectionTag = "${section.weekday}${section.title}"
        // The LiveData is created once per key and then reused, so every caller for the same
        // section observes the same instance.
        return sectionsByKey.getOrPut(sectionTag) { r_2() }
    }

    /**
     * This runs once per instance, so title reaches MenuChildrenLoader only at construction.
     */
    init {
        disposables.b(
            analytics
                .observe()
                .w(ey.a_2.c)
                .subscribeObservableBy(ConfigFailureHandler, MenuChildrenLoader(this, title))
        )
    }

    /**
     * Both outcomes set a final LoadState, either Failure or Success, so an observer of
     * loadStateLiveData can always leave Loading.
     */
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

    enum class LoadState {
        Loading, Failure, Success
    }

    /**
     * Every variant exposes its Record through getEntry, and that Record may be null. Only
     * GroupEntry also carries a list of events.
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
         * modelClass is ignored and a MenuViewModel is always built. Asking for another class
         * fails only where the caller uses the result.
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

    sealed class MenuUiState {
        object Empty : MenuUiState()

        data class Loaded(
            val items: List<Entry>?
        ) : MenuUiState()
    }

    data class MenuItemState(val item: Bundle2?, val favourite: Boolean)

    data class MenuSection(
        val position: Int,
        val title: String?,
        val icon: Direction?,
        var children: List<Record>? = null
    )
}
