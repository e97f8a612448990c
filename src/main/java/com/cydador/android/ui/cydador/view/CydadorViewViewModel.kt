/*
 * Drives the screen for one cydador, the one fixed by cydadorId. syncDetails reads the local
 * record and saves it back if it is flagged needsSync. It maps the record to a CardDraft and hands
 * that to loadCydador. It then follows the remote fetch and publishes each result as a Success on
 * retrievalState. loadCydador turns membership emissions into detailsState and, for members,
 * starts the posts refresh. contentState, memberCount, isMember and flags are MergedLiveData that
 * recompute whenever one of their sources changes. labels, getMembers and refresh's default
 * cydador only work after syncDetails has published a Success.
 */
package com.cydador.android.ui.cydador.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.s_2

import com.cydador.android.domain.usecase.post.ExtTypeTemplateGenerator

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import app.feedback.BaseViewModel

import app.posts.actions.PostActions

import retrofit2.HttpException

import app.event.ItemType
import app.event.ActionType

import app.sync2.ModeDatabaseHolder
import app.sync2.ItemLookup
import app.sync2.DataSourceHolder

import app.cydador.navigation.CydadorHeaderObserver
import app.cydador.navigation.MenuRefreshObserver
import app.cydador.navigation.CydadorPostsObserver
import app.cydador.navigation.MenuItemsBuilder
import app.cydador.navigation.ShareConfigHolder
import app.cydador.navigation.CountUpdateHandler
import app.cydador.navigation.MembersCountErrorHandler
import app.cydador.navigation.CountWhenVisibleSink
import app.cydador.navigation.NonZeroPredicate
import app.cydador.navigation.ParticipantCountObserver
import app.cydador.navigation.MemberCountObserver2
import app.cydador.navigation.BooleanPairHandler
import app.cydador.navigation.HideCountObserver
import app.cydador.navigation.HideCountVisibilityObserver
import app.cydador.navigation.ItemMapper
import app.cydador.navigation.PersonaSyncErrorHandler
import app.cydador.navigation.PostsStateMapper
import app.cydador.navigation.MembersSourceSupplier
import app.cydador.navigation.TabItem
import app.cydador.navigation.SyncSuccessHandler
import app.cydador.navigation.SyncFailureHandler
import app.cydador.navigation.LoadingStateConsumer
import app.cydador.navigation.LoadOnceAction
import app.cydador.navigation.ViewStateObserver
import app.cydador.navigation.FilterSelectionObserver
import app.cydador.navigation.ContentStateCombiner
import app.cydador.navigation.DataLoadedHandler
import app.cydador.navigation.ConfigErrorHandler
import app.cydador.navigation.SyncSuccessHandler2
import app.cydador.navigation.SyncFailureHandler2
import app.cydador.navigation.PostsMapper
import app.cydador.navigation.LoadingStateConsumer2

import app.cydador.repository.ActiveCydadorCounter
import app.cydador.repository.CydadorLookup
import app.cydador.repository.CydadorRepository
import app.cydador.repository.ServiceWrapper

import app.post2.PostDependencies
import app.post2.DistinctFilter
import app.post2.PayloadHolderE
import app.post2.ParamsApplier

import app.posts3.PostsViewModel

import app.drawer.isNetworkError
import app.drawer.mapDetail
import app.question.mapping.toDomainEvent

import app.membership2.Membership
import app.membership2.Role

import app.model7.Conversation

import app.cards.draft.CardDraft

import post.data.PostDraft

import app.settings.AppSettings

import app.network.ErrorHandler

import reactive.RemoteFetcher

import forms.Choice
import forms.GroupOption
import forms.Record

import persona.PersonaRepository

import avatar.AvatarRepository

import selection.ObservableUtils

import app.work2.WorkObserver

import json.JsonConverter

import livedata.MergedLiveData
import livedata.NonNullLiveData

/**
 * Screen state for the single cydador named by cydadorId. Each LiveData is written only through its
 * private s_2 twin or through a MergedLiveData built in an init block.
 */
class CydadorViewViewModel(
    networkClient: PersonaRepository,
    preferences: ErrorHandler,
    private val cydadorRepository: CydadorRepository,
    val postActionsFactory: PostActions.Factory,
    private val cydadorSyncUseCase: ModeDatabaseHolder,
    private val memberRepository: PayloadHolderE,
    private val cydadorDataSource: ServiceWrapper,
    private val cydadorLoader: CydadorLookup,
    private val jsonConverter: JsonConverter,
    private val cydadorLookup: ItemLookup,
    private val remoteFetcher: RemoteFetcher,
    private val feedRepository: ShareConfigHolder,
    private val dataSourceHolder: DataSourceHolder,
    private val postsSync: WorkObserver,
    private val contentRepository: PostDependencies,
    val cydadorId: String,
    private val userRepository: AvatarRepository
) : BaseViewModel(networkClient, preferences) {

    var initialized = false
    /**
     * Set by syncDetails before loadCydador runs; null until the first local entity arrives, and
     * every later emission replaces the reference rather than updating it.
     */
    var currentCydador: AtomicReference<CardDraft>? = null

    /**
     * Written only by syncDetails. It is set to Loading on subscribe and to one Success per remote
     * emission. A network error sets Offline; any other error sets Empty.
     */
    private val mutableRetrievalState = s_2<CydadorRetrievalState>()
    val retrievalState: LiveData<CydadorRetrievalState> = mutableRetrievalState
    /**
     * Written only by loadCydador, which sets Loaded, Hidden, OfflineDetails or Failed depending
     * on the membership outcome.
     */
    private val mutableDetailsState = s_2<CydadorDetailsState>()
    val detailsState: LiveData<CydadorDetailsState> = mutableDetailsState

    /** The member's details under the name the padoq tile menu reads them by. */
    val memberState: LiveData<CydadorDetailsState> get() = detailsState
    val mutableSyncStatus = s_2<PostsViewModel.SyncState>()
    val syncStatus: LiveData<PostsViewModel.SyncState> = mutableSyncStatus
    val syncInProgress = AtomicBoolean(false)
    /**
     * syncDetails reads user.value when it maps each remote emission. A settings change that
     * arrives later does not re-map Success states that were already published.
     */
    val mutableUser = NonNullLiveData<AppSettings>()
    val user: LiveData<AppSettings> = mutableUser
    val contentState: LiveData<ActionsState>

    /**
     * Kotlin runs property initializers and init blocks in source order. retrievalState,
     * detailsState and user must therefore be declared above this block, or addSource would
     * receive an uninitialized value. All three sources feed the same MenuItemsBuilder, so a
     * change in any one of them rebuilds the actions.
     */
    init {
        val actions = MergedLiveData<ActionsState>()
        val updateActions = MenuItemsBuilder(actions, this)
        actions.addSource(retrievalState, MenuRefreshObserver(updateActions, this))
        actions.addSource(detailsState, CydadorHeaderObserver(updateActions, this))
        actions.addSource(user, CydadorPostsObserver(updateActions, this))
        contentState = actions
    }

    val mutableAlert = s_2<AlertEvent>()
    val alert: LiveData<AlertEvent> = mutableAlert
    val mutableMemberCount = s_2<Int>()
    val memberCount: LiveData<Int>

    /**
     * Two sources reach the same CountWhenVisibleSink: explicit counts pushed into
     * mutableMemberCount, and counts that observers derive from retrievalState.
     */
    init {
        val counts = MergedLiveData<Int>()
        val updateCount = CountWhenVisibleSink(counts)
        counts.addSource(mutableMemberCount, MemberCountObserver2(updateCount, this))
        counts.addSource(retrievalState, ParticipantCountObserver(updateCount, this))
        memberCount = counts
    }

    val mutableIsMember = s_2<Boolean>()
    val isMember: LiveData<Boolean>

    /**
     * fetchMemberRequests writes into mutableIsMember whether pending ACCEPT_MEMBER posts exist.
     * That value and retrievalState are combined through BooleanPairHandler.
     */
    init {
        val isMemberSource = MergedLiveData<Boolean>()
        val updateIsMember = BooleanPairHandler(isMemberSource)
        isMemberSource.addSource(mutableIsMember, HideCountVisibilityObserver(updateIsMember, this))
        isMemberSource.addSource(retrievalState, HideCountObserver(updateIsMember, this))
        isMember = isMemberSource
    }

    val mutableMessage = s_2<String>()
    val message: LiveData<String> = mutableMessage

    /**
     * Built from MembersSourceSupplier on first read and cached afterwards. Kotlin's lazy without
     * a mode argument synchronizes that first initialization.
     */
    val lazyCydadorStatus by lazy(MembersSourceSupplier(this))

    val flags: LiveData<ScreenFlags>

    /**
     * The flags are recomputed by ContentStateCombiner when either retrievalState or detailsState
     * changes.
     */
    init {
        val screenFlags = MergedLiveData<ScreenFlags>()
        val updateFlags = ContentStateCombiner(screenFlags, this)
        screenFlags.addSource(retrievalState, ViewStateObserver<Any>(updateFlags, this))
        screenFlags.addSource(detailsState, FilterSelectionObserver(updateFlags, this))
        flags = screenFlags
    }

    val mutableNavigation = s_2<NavigationEvent>()
    val navigation: LiveData<NavigationEvent> = mutableNavigation

    var membersList: List<Conversation> = emptyList()

    /**
     * These three subscriptions start as soon as the view model is built, independent of
     * syncDetails and loadCydador.
     */
    init {
        // The settings stream is wrapped by ObservableUtils.applyScheduler together with store
        // before it is subscribed.
        val settingsUpdates = userRepository
                .observeSettings()
                .w(ey.a_2.c)
        // Each settings emission reaches DataLoadedHandler and each failure reaches
        // ConfigErrorHandler. The completion slot is passed as null.
        disposables.b(
            dy.e_2.h(
                ObservableUtils.applyScheduler(store, settingsUpdates),
                ConfigErrorHandler(this),
                null,
                DataLoadedHandler(this),
                2
            )
        )

        // Counts come from observing this cydador, mapped by ActiveCydadorCounter and then passed
        // through MemberCountFilter.
        val memberCountUpdates = ox.p_2(
            cydadorDataSource.service.observePersonas(cydadorId)
                    .o(ActiveCydadorCounter)
                    .w(ey.a_2.c),
            NonZeroPredicate
        )
        // Counts that pass NonZeroPredicate go to CountUpdateHandler, and stream errors go to
        // MembersCountErrorHandler.
        disposables.b(
            dy.e_2.h(
                memberCountUpdates,
                MembersCountErrorHandler(this),
                null,
                CountUpdateHandler(this),
                2
            )
        )

        // A single fetchPersonas call for this cydador, with its flag passed as true. Its result
        // is handed to ItemMapper and its failure to PersonaSyncErrorHandler.
        disposables.b(
            dy.e_2.f(
                cydadorLoader.service.fetchPersonas(cydadorId, true)
                        .w(ey.a_2.c),
                PersonaSyncErrorHandler(this),
                ItemMapper(this)
            )
        )
    }

    /**
     * False until details are Loaded. True when the cydador allows at least one of the five listed
     * post types.
     */
    val hasContentType: Boolean
        get() {
            // The safe cast yields null for Refreshing, Hidden, OfflineDetails and Failed, so each
            // of those returns false.
            val details = (detailsState.value as? CydadorDetailsState.Loaded)?.details ?: return false
            val types = details.permissions
            // Entries are compared by identity. For example, permissions [EVENT] gives true, and
            // an empty permissions list gives false.
            return types.any {
                it === ItemType.BASIC || it === ItemType.EVENT || it === ItemType.SURVEY || it === ItemType.VOTE || it === ItemType.PAYMENT_RQ
            }
        }

    /**
     * Fetches membership once, then keeps observing it. Each emission decides whether details are
     * Loaded or Hidden, on the main thread, where the posts refresh it starts sets its state.
     */
    fun loadCydador(cydador: CardDraft) {
        val dataSource = cydadorRepository.service
        val membershipRefresh = dataSource.getContentById(cydadorId)
        // ignoreElement keeps only the completion or failure of getContentById. The Membership
        // values delivered below therefore come from observeContent.
        val membershipUpdates = cx.a_2.of(membershipRefresh.ignoreElement())
                .e(dataSource.observeContent(cydadorId))
                .g()
        disposables.b(
            dy.e_2.h(
                membershipUpdates.w(ey.a_2.c).p(ex.a_2.a()),
                { error: Throwable ->
                    when {
                        // A 403 is treated as having no persona in this cydador. It hides the
                        // details and is logged but not reported.
                        error is HttpException && error.code() == 403 -> {
                            x00.a_2.a.f("Failed as we don't have a persona in this cydador")
                            mutableDetailsState.j(CydadorDetailsState.Hidden)
                        }
                        // A network failure is neither reported nor treated as lack of access. It
                        // leaves an OfflineDetails state that the screen can show apart from
                        // Failed.
                        error.isNetworkError() -> mutableDetailsState.j(CydadorDetailsState.OfflineDetails)
                        else -> {
                            // Any error that is neither a 403 nor a network error is reported and
                            // ends in Failed.
                            logger.report(error)
                            mutableDetailsState.j(CydadorDetailsState.Failed)
                        }
                    }
                },
                null,
                { membership: Membership ->
                    val extType = cydador.extras?.let { Choice(it, null) }
                    // extType is derived the same way as refresh's default argument. A cydador
                    // with extras therefore takes the template branch of refresh, and one without
                    // takes the sync branch.
                    val refreshAction = LoadOnceAction(this, cydador, extType)
                    // Both conditions are needed. For example, roles {MEMBER, ADMIN} with
                    // isArchived false leads to Loaded. Roles {ADMIN} alone, or any archived
                    // membership, leads to Hidden.
                    if (Role.MEMBER in membership.roles && !membership.isArchived) {
                        // The check reads the state before it is overwritten on the next line.
                        // Member requests are therefore fetched only on a transition into Loaded,
                        // not on every later emission. A cydador that goes Loaded, Hidden, Loaded
                        // fetches twice.
                        if (detailsState.value !is CydadorDetailsState.Loaded && Role.ADMIN in membership.roles) {
                            fetchMemberRequests(cydador)
                        }
                        // Loaded is set before refreshAction runs, so the refresh it starts
                        // already sees loaded details.
                        mutableDetailsState.j(CydadorDetailsState.Loaded(membership.toDomainEvent()))
                        refreshAction()
                    } else {
                        mutableDetailsState.j(CydadorDetailsState.Hidden)
                    }
                },
                2
            )
        )
    }

    /**
     * Null while retrievalState is anything but Success, and also when a Success cydador has no
     * badges. getMembers uses !! on this value, so it throws in either case.
     */
    val members: Set<GroupOption>?
        @JvmName("membersOrNull") get() = (retrievalState.value as? CydadorRetrievalState.Success)?.cydador?.badges

    /** The padoq's options in the form the state observer calls, once retrieval has reached Success. */
    fun getMembers(): Set<GroupOption> = members!!

    /** The post tabs' titles: the padoq's labels, once retrieval has reached Success. */
    fun getPostTabTitles(): Array<String> = labels

    /**
     * Called by loadCydador for admins only. Each call adds a new subscription, so repeated calls
     * observe the same request list more than once.
     */
    fun fetchMemberRequests(cydador: CardDraft) {
        // Requests are looked up by the cydador's entity, limited to ACCEPT_MEMBER actions, with
        // the last flag passed as false.
        val requests = memberRepository.payload.getAdminPosts(cydador.toEntity(), ActionType.ACCEPT_MEMBER, false)
        // Emits only when there is at least one pending request
        val hasRequests = px.e_2(tx.r_2(tx.r_2(requests, DistinctFilter), ListNotEmptyFunction), UnboxBooleanPredicate)
        // A failure is logged and reported, and mutableIsMember keeps whatever value it already
        // had.
        disposables.b(
            dy.e_2.i(
                hasRequests.h(ey.a_2.c),
                { error: Throwable ->
                    x00.a_2.a.e(error, "Error retrieving member requests")
                    logger.report(error)
                },
                null,
                { hasPending: Boolean -> mutableIsMember.j(hasPending) },
                2
            )
        )
    }

    /**
     * The hard cast throws unless retrievalState currently holds Success. A cydador with no labels
     * yields an empty array.
     */
    val labels: Array<String>
        get() {
            val cydador = (retrievalState.value as CydadorRetrievalState.Success).cydador
            return cydador.labels?.toTypedArray() ?: emptyArray()
        }

    /**
     * Loads the local entity and starts loadCydador from it. It then switches to remote observation,
     * and every remote emission becomes a Success state.
     */
    fun syncDetails() {
        // findItem looks the record up locally by cydadorId. Each record it emits is resolved,
        // handed to loadCydador, and then replaced by the remote fetch.
        val cydadorUpdates = cydadorLookup
                .findItem(cydadorId)
                .j { entity: Record ->
                    if (entity.needsSync) {
                        // Only records flagged needsSync are written back. Records without the
                        // flag pass through with no database write.
                        val updater = cydadorSyncUseCase
                        // The cleared flag is stored before the entity is passed on
                        entity.needsSync = false
                        // The copy flows on with needsSync false, matching the flag that was just
                        // saved.
                        updater.database.saveStorage(entity)
                                .f(tx.q_2(entity.copy(needsSync = false)))
                    } else {
                        tx.q_2(entity)
                    }
                }
                .h { entity: Record ->
                    val cydador = mapDetail(entity)
                    // loadCydador runs for each local entity, so it always starts from local data
                    // before remote data arrives.
                    currentCydador = AtomicReference(cydador)
                    // Each local record calls loadCydador again, which adds another membership
                    // subscription to disposables. If findItem emits twice, two membership streams
                    // run side by side.
                    loadCydador(cydador)
                }
                .l { _: Record -> remoteFetcher.fetchItems(cydadorId) }
                .g()
                .o { entity: Record ->
                    val cydador = mapDetail(entity)
                    // Settings not yet delivered leave the cydador as mapped. A disabled user
                    // forces the cydador to show as disabled.
                    if (user.value?.let { !it.sessionSettings.active } == true) {
                        // The mapped cydador is mutated in place before it is wrapped. For
                        // example, sessionSettings.active false publishes a Success whose cydador
                        // has enabled false.
                        cydador.enabled = false
                    }
                    CydadorRetrievalState.Success(cydador)
                }
                .i { mutableRetrievalState.j(CydadorRetrievalState.Loading) }
        // Any error ends the whole chain, local and remote. No further Success states arrive until
        // syncDetails is called again.
        disposables.b(
            dy.e_2.h(
                cydadorUpdates.w(ey.a_2.c),
                { error: Throwable ->
                    x00.a_2.a.e(error, "Failed to sync cydador details and observe it")
                    if (error.isNetworkError()) {
                        // A network failure is not reported and is shown as Offline rather than
                        // Empty.
                        mutableRetrievalState.j(CydadorRetrievalState.Offline)
                    } else {
                        logger.report(error)
                        mutableRetrievalState.j(CydadorRetrievalState.Empty)
                    }
                },
                null,
                { state: CydadorRetrievalState.Success -> mutableRetrievalState.j(state) },
                2
            )
        )
    }

    /**
     * The default cydador requires a Success state and throws otherwise. A missing ext type falls
     * back to null instead.
     */
    fun refresh(
        cydador: CardDraft = (retrievalState.value as CydadorRetrievalState.Success).cydador,
        extType: Choice? = (retrievalState.value as? CydadorRetrievalState.Success)?.cydador?.extras?.let { Choice(it, null) }
    ) {
        // Without an ext type, posts are synced and fetched for this cydador. With one, template
        // posts are generated instead.
        if (extType == null) {
            // The sync branch works only from cydadorId. The cydador argument is used only by
            // PostsStateMapper.
            val sync = postsSync
            val local = sync.enqueueAndObserve(cydadorId, null, null, true)
            val remote = sync.settings.queryLocalPosts(cydadorId, null, null, null, null, null, null, null, null, null)
            // queryLocalPosts is subscribed on ey.a_2.c and chained after the stream returned by
            // enqueueAndObserve.
            val posts = local.f(remote.subscribeOn(ey.a_2.c))
                    .w(ex.a_2.a())
            // dy.d_2.a combines the posts with a fresh getSettings call. LoadingStateConsumer2
            // then sees the combined stream, and PostsStateMapper turns it into a state for the
            // passed cydador.
            val settings = userRepository.getSettings()
            // Both branches end in the same SyncFailureHandler2 and SyncSuccessHandler2. Observers
            // therefore see one outcome path whichever kind of posts was loaded.
            disposables.b(
                dy.e_2.f(
                    dy.d_2.a(posts, settings.subscribeOn(ey.a_2.c))
                            .g(LoadingStateConsumer2(this))
                            .n(PostsStateMapper(cydador)),
                    SyncFailureHandler2(this),
                    SyncSuccessHandler2(this)
                )
            )
        } else {
            // Generated templates get this cydador's params applied, then are combined with current
            // settings.
            val posts = dy.d_2.a(
                contentRepository.generator.buildTemplates(false, extType, null)
                        .j(ParamsApplier<Any, Any>(contentRepository, cydadorId)),
                userRepository.getSettings()
            )
                    .g(LoadingStateConsumer2(this))
            // Template results are mapped by PostsMapper with this view model, rather than by
            // PostsStateMapper with the cydador.
            disposables.b(
                dy.e_2.f(
                    posts.w(ey.a_2.c)
                            .n(PostsMapper(this)),
                    SyncFailureHandler2(this),
                    SyncSuccessHandler2(this)
                )
            )
        }
    }

    data class ScreenFlags(
        val isActive: Boolean,
        val isVisible: Boolean,
        val info: PostDraft?
    )

    /**
     * Success is the only state that carries a cydador. Empty marks a failure that is not
     * network-related, and Offline marks a network failure.
     */
    sealed class CydadorRetrievalState {
        data class Success(val cydador: CardDraft) : CydadorRetrievalState() {
            /** The padoq under the name the tile menu's observers read it by. */
            val community: CardDraft get() = cydador
        }
        object Loading : CydadorRetrievalState()
        object Empty : CydadorRetrievalState()
        object Offline : CydadorRetrievalState()
    }

    sealed class CydadorDetailsState {
        data class Loaded(val details: Conversation) : CydadorDetailsState()
        object Refreshing : CydadorDetailsState()
        object Hidden : CydadorDetailsState()
        object OfflineDetails : CydadorDetailsState()
        object Failed : CydadorDetailsState()
    }

    data class ActionsState(
        val items: List<TabItem>?,
        val isComplete: Boolean,
        val isRefreshing: Boolean?,
        val title: String?
    )

    sealed class AlertEvent {
        object Shown : AlertEvent()
        object Dismissed : AlertEvent()
        object Cleared : AlertEvent()
    }

    sealed class NavigationEvent {
        data class ShowIds(val ids: Set<String>) : NavigationEvent()
        data class ShowMessage(val text: String) : NavigationEvent()
        object Close : NavigationEvent()
    }

    /**
     * Holds the same seventeen arguments as the view model and forwards them in constructor order.
     * Because cydadorId is fixed, every view model a factory creates is tied to the same cydador.
     */
    class CydadorViewModelFactory(
        private val networkClient: PersonaRepository,
        private val preferences: ErrorHandler,
        private val cydadorRepository: CydadorRepository,
        private val postActionsFactory: PostActions.Factory,
        private val cydadorSyncUseCase: ModeDatabaseHolder,
        private val memberRepository: PayloadHolderE,
        private val cydadorDataSource: ServiceWrapper,
        private val cydadorLoader: CydadorLookup,
        private val jsonConverter: JsonConverter,
        private val cydadorLookup: ItemLookup,
        private val remoteFetcher: RemoteFetcher,
        private val feedRepository: ShareConfigHolder,
        private val dataSourceHolder: DataSourceHolder,
        private val postsSync: WorkObserver,
        private val contentRepository: PostDependencies,
        private val cydadorId: String,
        private val userRepository: AvatarRepository
    ) : ViewModelProvider.Factory {

        /**
         * Always builds a CydadorViewViewModel, whatever modelClass is requested. The cast to T is
         * unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            CydadorViewViewModel(
                networkClient,
                preferences,
                cydadorRepository,
                postActionsFactory,
                cydadorSyncUseCase,
                memberRepository,
                cydadorDataSource,
                cydadorLoader,
                jsonConverter,
                cydadorLookup,
                remoteFetcher,
                feedRepository,
                dataSourceHolder,
                postsSync,
                contentRepository,
                cydadorId,
                userRepository
            ) as T

    }
}
