/*
 * Drives a menu screen: it shows menus cached in the account source, fetches the default account's
 * latest menus and, when they differ, replaces the cache and re-applies them. Applying menus looks
 * up events by a path chosen from signed-in state and emits a title through titleEvents,
 * preferring the current user's source. Sync starts in init, at once when m is set or after the
 * stream from j.p emits. stateEvents reports Empty or Failed outcomes, and every subscription is
 * added to disposables. Factory builds the model from the same sixteen dependencies.
 */
package app.deeplinks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.maintenance.model.ImageSource
import app.account2.AccountViewModel2
import user.UserProfile
import api.AccountSource
import app.network.ErrorHandler
import app.links.LinkHost
import app.links.LinkConfig
import app.form.model.FormField
import app.session.storage.PrefsStore
import app.main.tabs.BaseViewModel
import auth2.TokenStore
import userops.ProfileStreamSource
import app.ui3.ToggleListener
import app.ui3.DraftScreen
import app.listener.Listener
import feed.MessageFeed
import events.EventChannel
import app.feedback.Resources2
import app.mapper.Mappers
import app.data.PersonaRepository
import app.data.AvatarRepository
import rxjava.ext.f
import rxjava.ext.h
import rxjava.ext.j

class MenuViewModel(
    linkHost: LinkHost,
    draftScreen: DraftScreen,
    errorHandler: ErrorHandler,
    formField: FormField,
    tokenStore: TokenStore,
    personaRepository: PersonaRepository,
    accountSource: AccountSource,
    prefsStore: PrefsStore,
    toggleListener: ToggleListener,
    listener: Listener,
    factory: TileCommunityViewModel.TileCommunityViewModelFactory,
    linkConfig: LinkConfig,
    profileStreamSource: ProfileStreamSource,
    resources: Resources2,
    avatarRepository: AvatarRepository,
    messageFeed: MessageFeed
) : BaseViewModel(
    linkHost, draftScreen, errorHandler, formField, tokenStore,
    personaRepository, accountSource, prefsStore, linkConfig,
    profileStreamSource, resources, avatarRepository
) {

    override val errorReporter: ErrorHandler = errorHandler
    val scheduler: PersonaRepository = personaRepository
    val menuRepository: AccountSource = accountSource
    val refreshController: ToggleListener = toggleListener
    val listener: Listener = listener
    val menuFactory: TileCommunityViewModel.TileCommunityViewModelFactory = factory
    val sessionRepository: MessageFeed = messageFeed

    /**
     * Null until setUser runs; while null, updateMenus takes the title from the menus themselves.
     */
    @JvmField
    var user:UserProfile? = null

    /**
     * Re-applies the cached menus so the title picks up the new user's source at once; with no
     * cache, nothing is emitted until a sync brings menus.
     */
    override fun setUser(user: UserProfile) {
        this.user = user
        cachedMenus?.let {
            updateMenus(it)
        }
    }

    /**
     * Empty means the fetched account carried no menus; Failed means the sync failed while nothing
     * cached was shown.
     */
    sealed class UiState {
        object Empty: UiState()
        object Failed: UiState()
    }

    override fun onCleared() {
        super.onCleared()
    }

    class Factory(
        val linkHost: LinkHost,
        val draftScreen: DraftScreen,
        val errorHandler: ErrorHandler,
        val formField: FormField,
        val tokenStore: TokenStore,
        val personaRepository: PersonaRepository,
        val accountSource: AccountSource,
        val prefsStore: PrefsStore,
        val toggleListener: ToggleListener,
        val listener: Listener,
        val factory: TileCommunityViewModel.TileCommunityViewModelFactory,
        val linkConfig: LinkConfig,
        val profileStreamSource: ProfileStreamSource,
        val resources: Resources2,
        val avatarRepository: AvatarRepository,
        val messageFeed: MessageFeed
    ): ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds a MenuViewModel whatever modelClass asks for and casts it unchecked to T.
            return MenuViewModel(
                linkHost,
                draftScreen,
                errorHandler,
                formField,
                tokenStore,
                personaRepository,
                accountSource,
                prefsStore,
                toggleListener,
                listener,
                factory,
                linkConfig,
                profileStreamSource,
                resources,
                avatarRepository,
                messageFeed
            ) as T
        }
    }

    /**
     * Created on first access only, and given this model's disposables.
     */
    val menuHolder = lazy {  menuFactory.create(disposables = disposables) }

    val navigationEvents:EventChannel<BaseDrawerActivity.DrawerState> = EventChannel()
    val titleEvents:EventChannel<String?> = EventChannel()

    val stateEvents:EventChannel<UiState> = EventChannel()
    /**
     * Exposed read-only through state below.
     */
    val mutableState:MutableLiveData<AccountViewModel2.LogoutState?> = MutableLiveData<AccountViewModel2.LogoutState?>()
    val state:LiveData<AccountViewModel2.LogoutState?> = mutableState

    /**
     * Starts from the source's stored state and may be null, in which case syncMenus shows nothing
     * before the fetch and a fetch error emits Failed.
     */
    var cachedMenus:ImageSource? = menuRepository.getSyncState()

    /**
     * If m is already present the sync runs now; otherwise it waits for the stream from j.p, and
     * an error there is logged and reported and no sync runs.
     */
    init {
        m?.let {
            syncMenus()
        } ?: run {
            disposables.add(j.p(ey.a_2.c).j(onError = {
                x00.a_2.a.e(it, "Failed to wait for configurationBehaviourSubject")
                errorReporter.handle(it)
            }) {
                syncMenus()
            })
        }
    }

    /**
     * The signed-in state picks altText, otherwise title, as the lookup path, and a null choice
     * becomes an empty string.
     */
    fun updateMenus(menus:ImageSource) {
        val menuPath = if (isSignedIn()) {
            menus.altText
        } else {
            menus.title
        }.orEmpty()
        // Results go to MenuResultHandler with this model, errors to MenuErrorLogger with the path
        // used.
        disposables.add(menuRepository.getEventsByTitle(menuPath).w(ey.a_2.c).h(onError = MenuErrorLogger(menuPath), onSuccess = MenuResultHandler(this)))
        // The title order is the user's source if not blank, then mimeType when signed in, else
        // url; a source of only spaces counts as blank and falls through.
        titleEvents.emit(
            if (!user?.source.isNullOrBlank()) {
                user?.source
            } else if (isSignedIn()) {
                menus.mimeType
            } else {
                menus.url
            }
        )
    }

    /**
     * Shows the [cachedMenus], then fetches the latest menus and updates the currently shown
     * menus if the latest menus differ from [cachedMenus].
     */
    fun syncMenus() {
        // Cached menus are shown first so the screen has content while the fetch runs.
        cachedMenus?.let {
            updateMenus(it)
        }

        // The default account is paired with the message stream through ConfigCombiner, so the
        // result is a Pair whose second part carries status.
        disposables.add(menuRepository.getDefaultAccount().w(ey.a_2.c)
            .j { b ->
                MessageFeed.observeMessages(sessionRepository).n(ConfigCombiner<Any?, Any?>(b))
            }.f(onError = {
                x00.a_2.a.e(it, "Failed to sync latest menus")
                errorReporter.handle(it)
                if (cachedMenus == null) {
                    // With a cache on screen, an error is only logged and reported, and the cached
                    // menus stay.
                    stateEvents.emit(UiState.Failed)
                }
            }) {
                // second is the default account given to ConfigCombiner, so the menus come from
                // the account, not from the message list.
                val latestMenus = it.second?.status
                when {
                    latestMenus == null -> {
                        stateEvents.emit(UiState.Empty)
                    }
                    // Compared by equality; the cache is replaced before updateMenus so a later
                    // setUser re-applies the new menus.
                    latestMenus != cachedMenus -> {
                        cachedMenus = latestMenus
                        updateMenus(it.second.status!!)
                    }
                    else -> {
                        // Unchanged menus need no update, since the cache was already applied at
                        // the start of syncMenus.
                        x00.a_2.a.a("Menus successfully synced. No change of menus.")
                    }
                }
            })
    }
}
