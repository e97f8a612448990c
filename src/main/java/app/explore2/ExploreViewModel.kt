/*
 * Holds the explore screen's state: per-category card lists with a cache, search results, a
 * single-draft load and the combined result the screen draws. filterPadoqsByCategory serves
 * padoqsByCategory unless forced, or else loads on the io thread and posts to padoqs and the
 * cache. searchPadoqs maps search records the same way into searchResults. Both read
 * exploreState's value with !!, so settings must have been emitted first. Each load cancels its
 * predecessor of the same kind and joins disposables, so clearing the model ends it.
 */
package app.explore2

import userops.ProfileQueryFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.settings.AppSettings
import app.settings.TripleFlags
import app.network.ErrorHandler
import rxjava.ext.subscribeFlowableBy
import rxjava.ext.subscribeSingleBy
import strings.StringUtils
import api.SyncMode
import ex.SchedulerProvider
import ey.Schedulers
import f.Clock
import app.resource.DeferredHolder
import app.resource.Resource
import app.resource.ScreenState
import fx.Subscription
import app.booking2.StringPair
import reactive.ConfigUpdater
import reactive.ErrorConsumer
import reactive.HttpErrorMapper
import reactive.LinkExtractor
import reactive.LinkResultHolder
import reactive.ResultConsumer
import reactive.ValueHolder
import ix.Consumer
import ix.Function
import app.feedback.BaseViewModel
import forms.Record
import app.cards.draft.CardDraft
import com.cydador.android.ui.cydador.view.toEntity
import app.persona.PersonaRepository
import app.util.sort.sortedCaseInsensitive
import events.EventChannel
import livedata.CombinedLiveData
import posts.PostActionsConverter
import app.drawer.mapDetail
import app.model6.Alert
import store.AccountStore
import app.avatar.AvatarRepository
import app.talveren.Grouping
import x00.Logger
import selection.SingleUtils
import jumps.DeferSignal
import app.model14.GeoPoint
import java.util.Collections

class ExploreViewModel(
    personaRepository: PersonaRepository,
    errorHandler: ErrorHandler,
    val categoryProvider: Alert,
    val userRepository: ProfileQueryFactory,
    val preferences: PostActionsConverter,
    val cydadorRepository: Clock,
    private val categoryRepository: AccountStore,
    private val searchRepository: AccountStore,
    val adsProvider: ValueHolder,
    private val loadPadoqsUseCase: LinkResultHolder,
    avatarRepository: AvatarRepository
) : BaseViewModel(
    personaRepository,
    errorHandler
) {
    var isLoaded = false
    var hasRetried = false
    /**
     * Set by each filterPadoqsByCategory call and sent along with every search, so searches stay
     * within the last chosen category.
     */
    var category: String? = null
    var searchQuery: String? = null
    var searchFilter: GeoPoint? = null
    /**
     * One handle per kind of request (category load, draft load, search); each new call disposes
     * the previous one so an older response cannot overwrite a newer one.
     */
    private var loadJob: Subscription? = null
    private var searchJob: Subscription? = null
    private var searchRequestJob: Subscription? = null
    val padoqs = MutableLiveData<List<CardDraft>?>()
    /**
     * Starts false so observers see a defined value before any load runs.
     */
    val loading = MutableLiveData<Boolean>().apply { value = false }
    val error = MutableLiveData<Throwable?>()
    val searchResults = MutableLiveData<List<CardDraft>?>()
    val searchError = MutableLiveData<Throwable?>()
    val messageResId = MutableLiveData<Int?>()
    val ads = MutableLiveData<List<StringPair>?>()
    val adsError = MutableLiveData<Throwable?>()
    val message = MutableLiveData<String?>()

    val state = MutableLiveData<ExploreEvent?>()
    val emptySearchEvent = MutableLiveData<Unit>()
    /**
     * These two are posted when a category load ends in DeferSignal, chosen by whether the cache
     * holds a non-empty list.
     */
    val cachedEvent = MutableLiveData<Unit?>()
    val emptyEvent = MutableLiveData<Unit?>()

    /**
     * Passed into the ScreenState of every category load.
     */
    private val responseCache = DeferredHolder()

    // Keyed by category, "*" standing for no category. Synchronized: loads fill it on the io thread.
    val padoqsByCategory: MutableMap<String, List<CardDraft>?> = Collections.synchronizedMap(HashMap())

    /**
     * Pairs a category's id with its name; either may be null.
     */
    data class FilterKey(
        val id: String?,
        val name: String?
    ) {
        // Returns a fixed string instead of the generated field listing, as the other data classes
        // here do.
        override fun toString(): String {
            return "\u2588\u2588"
        }
    }

    val uiState = MutableLiveData<ExploreUiState>()

    /**
     * The states the screen can show; only Content carries data, its groups.
     */
    sealed class ExploreEvent {
        object Empty : ExploreEvent()
        object Offline : ExploreEvent()
        object Loading : ExploreEvent()
        object Refreshing : ExploreEvent()

        data class Content(val groups: List<Grouping>) : ExploreEvent() {
            override fun toString(): String {
                return "\u2588\u2588"
            }
        }
    }

    val filterState = EventChannel<AppSettings>()

    /**
     * The same channel exposed read-only; the combined result and both load methods read its
     * current value.
     */
    val exploreState: LiveData<AppSettings> = filterState

    /**
     * loadPadoqs posts one of these with loading set when it starts.
     */
    data class ExploreUiState(
        val loading: Boolean = false,
        val cydador: CardDraft? = null,
        val lastCydador: CardDraft? = null,
        val refreshing: Boolean = false,
        val error: Throwable? = null,
        val cause: Throwable? = null
    ) {
        override fun toString(): String {
            return "\u2588\u2588"
        }
    }

    // Rethrows the error carried by a failed resource so it reaches onError
    object ResultUnwrapper : Function<Resource<*>, Resource<*>> {
        public override fun apply(resource: Resource<*>): Resource<*> {
            if (resource.isError) {
                throw resource.error!!
            }
            return resource
        }
    }

    /**
     * create builds an ExploreViewModel whatever class is asked for. Its arguments follow the view
     * model's constructor order, which differs from this factory's own, where categoryProvider
     * comes first.
     */
    class ExploreViewModelFactory(
        private val categoryProvider: Alert,
        private val personaRepository: PersonaRepository,
        private val errorHandler: ErrorHandler,
        private val userRepository: ProfileQueryFactory,
        private val preferences: PostActionsConverter,
        private val cydadorRepository: Clock,
        private val categoryRepository: AccountStore,
        private val searchRepository: AccountStore,
        private val adsProvider: ValueHolder,
        private val loadPadoqsUseCase: LinkResultHolder,
        private val avatarRepository: AvatarRepository
    ) : ViewModelProvider.Factory {
        public override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ExploreViewModel(
                personaRepository,
                errorHandler,
                categoryProvider,
                userRepository,
                preferences,
                cydadorRepository,
                categoryRepository,
                searchRepository,
                adsProvider,
                loadPadoqsUseCase,
                avatarRepository
            ) as T
        }
    }

    /**
     * What exploreResult emits: the cards, the settings flags and whether a load is running.
     */
    data class PagedResult(
        val padoqs: List<CardDraft>,
        val state: TripleFlags,
        val isLoading: Boolean
    ) {
        override fun toString(): String {
            return "\u2588\u2588"
        }
    }

    val categoryQuery = SearchQueryLiveData(this)
    /**
     * Loads cards for one draft or, without a draft, for a raw query. With a draft, its entity's
     * summary is the lookup key and the query is ignored.
     */
    fun loadPadoqs(
        cydadorDraft: CardDraft? = null, query: String? = null
    ) {
        // Nothing to look up, so any running load is left alone.
        if (cydadorDraft == null && query == null) return

        searchJob?.dispose()

        uiState.postValue(ExploreUiState(loading = true))

        val cydador = cydadorDraft?.toEntity()
        val fallbackQuery = if (cydadorDraft == null) query else null
        // The response passes through LinkExtractor, HttpErrorMapper on failure and ConfigUpdater
        // on the io scheduler; success and failure go to consumers built around this model and the
        // draft.
        val disposable: Subscription = this.loadPadoqsUseCase.prefs.getContentById(cydador?.summary ?: fallbackQuery!!)
            .map(LinkExtractor)
            .onErrorResumeNext(HttpErrorMapper)
            .flatMap(ConfigUpdater(loadPadoqsUseCase, cydador, fallbackQuery))
            .subscribeOn(Schedulers.io)
            .subscribe(
                ResultConsumer(
                    ExploreResultState(this),
                    ExploreItemUpdater(this, cydadorDraft)
                ),
                ErrorConsumer(ExploreEmptyStateSetter(this), ExploreErrorHandler(this))
            )
        // Kept in disposables so clearing the model ends it, and in searchJob so the next call can
        // cancel it.
        disposables.add(disposable)
        this.searchJob = disposable
    }

    /**
     * Runs body only when categoryQuery holds at least three characters: "abc" runs it, while "ab"
     * or null sets messageResId to 3 and skips it.
     */
    fun runIfQueryValid(body: Function0<Unit>) {
        val value: String? = categoryQuery.value
        if (value != null) {
            if (value.length >= 3) {
                body()
                return
            }
        }
        messageResId.value = 3
    }

    /**
     * True only when notifications and ad settings are both on; it decides whether results are
     * re-sorted by count.
     */
    private fun isAdsEnabled(): Boolean {
        val value = exploreState.value!!
        return value.notificationsEnabled && value.adSettings.active
    }

    /**
     * Setting this runs a non-forced filterPadoqsByCategory for the new value.
     */
    val categoryLive = QueryLiveData(this@ExploreViewModel)
    val searchFilterLive = ExploreSearchLiveData(this@ExploreViewModel)

    /**
     * The result is rebuilt whenever either the cydador list or the settings change.
     */
    val exploreResult: LiveData<PagedResult?> = CombinedLiveData<PagedResult?>().apply {
        // One emitter shared by both sources, so a change to either the cards or the settings
        // rebuilds the result the same way.
        val emitter = ExplorePadoqsEmitter(this)

        addSource(
            padoqs,
            ExplorePadoqsObserver(
                emitter,
                this@ExploreViewModel
            )
        )
        addSource(
            exploreState,
            ExploreConfigObserver<Any>(
                emitter,
                this@ExploreViewModel
            )
        )
    }

    init {
        // Settings updates are handled on the main thread and end when disposables is cleared.
        val disposable = subscribeFlowableBy(avatarRepository.observeSettings()
            .subscribeOn(Schedulers.io)
            .observeOn(SchedulerProvider.mainThread()),
            onError = ConfigErrorHandler, onNext = ConfigChangeHandler(this))
        disposables.add(disposable)
    }

    /**
     * The default category is the message of categoryProvider when it is an Alert.Warning,
     * otherwise null; null is stored under "*".
     */
    fun filterPadoqsByCategory(cydadorName: String? = (categoryProvider as? Alert.Warning)?.message, forceRefresh: Boolean = false) {
        Logger.tree.d("filterPadoqsByCategory() called with: group = $cydadorName, forceRefresh = $forceRefresh", *arrayOfNulls<Any?>(0))
        category = cydadorName
        // A cached category is served at once: the running load is cancelled and loading cleared
        // so an older response cannot replace it.
        if (!forceRefresh && padoqsByCategory.containsKey(cydadorName ?: "*")) {
            Logger.tree.d("Returning only from cache", *arrayOfNulls<Any?>(0))
            loadJob?.dispose()
            loading.postValue(false)
            padoqs.postValue(
                padoqsByCategory.get(
                    cydadorName ?: "*"
                )
            )
            return
        }

        loadJob?.dispose()
        // forceRefresh asks for NETWORK_ONLY, otherwise FULL.
        val disposable = categoryRepository.api.getPadoqsFiltered(
            cydadorName,
            ScreenState(
                responseCache, if (forceRefresh) SyncMode.NETWORK_ONLY else SyncMode.FULL
            ),
            exploreState.value!!.notificationsEnabled
        ).o(ResultUnwrapper).w(Schedulers.io).subscribeFlowableBy(
            onError = object : Function1<Throwable, Unit> {
                // A DeferSignal raises cachedEvent when categoryLive's current category (or "*")
                // has a non-empty cached list, emptyEvent otherwise; other errors go to error.
                public override fun invoke(throwable: Throwable) {
                    loading.postValue(false)
                    if (throwable is DeferSignal) {
                        val list = padoqsByCategory[categoryLive.value ?: "*"]
                        if (list != null && (!list.isEmpty())) {
                            cachedEvent.postValue(Unit)
                        } else {
                            emptyEvent.postValue(Unit)
                        }
                    } else {
                        error.postValue(throwable)
                    }
                }
            },
            onNext = object : Function1<Resource<*>, Unit> {
                // Failed resources reach onError through ResultUnwrapper, so any status besides
                // success or LOADING throws here.
                public override fun invoke(t: Resource<*>) {
                    if (t.isSuccess) {
                        loading.postValue(false)
                        var padoqs: List<CardDraft>? = null
                        val data = t.data as List<Record>?
                        if (data != null) {
                            val arrayList = ArrayList<CardDraft>(data.size)
                            val iterator = data.iterator()
                            while (iterator.hasNext()) {
                                val item = iterator.next()
                                val detail = mapDetail(item)
                                // With showOnline off, every card is marked offline before it is
                                // shown or cached.
                                if (!exploreState.value!!.showOnline) {
                                    detail.isOnline = false
                                }
                                arrayList.add(detail)
                            }
                            // Sorted by title through sortedCaseInsensitive.
                            padoqs = arrayList.sortedCaseInsensitive(CydadorIdKeySelector)
                        }
                        if (isAdsEnabled() && padoqs != null) {
                            // With ads enabled the list is re-sorted by count, highest first:
                            // counts 2, 5, 3 become 5, 3, 2. sortedWith is stable, so equal counts
                            // keep title order.
                            padoqs = padoqs.sortedWith(ReverseOrderComparator())
                        }
                        // Null data posts null and leaves the cache as it was; a list is cached
                        // under the name this load started with.
                        this@ExploreViewModel.padoqs.postValue(padoqs)
                        if (padoqs != null) {
                            padoqsByCategory.put(cydadorName ?: "*", padoqs)
                        }
                    } else if (t.status != Resource.Status2.LOADING) {
                        throw IllegalStateException("Errors should be handled upstream")
                    } else {
                        loading.postValue(true)
                    }
                }
            })
        disposables.add(disposable)
        loadJob = disposable
    }

    /**
     * Stores the query and filter, then searches within the current category.
     */
    fun searchPadoqs(query: String, filter: GeoPoint?) {
        Logger.tree.d(StringUtils.concat("Search padoqs: ", query), *arrayOfNulls<Any?>(0))
        searchQuery = query
        searchFilter = filter

        val searchRequest = searchRepository.api.searchPadoqs(
            query,
            filter,
            category,
            exploreState.value!!.notificationsEnabled
        )
            .doOnSubscribe(
                Consumer { this.loading.postValue(true)
                })
            .subscribeOn(Schedulers.io)

        val searchResults = SingleUtils.applyScheduler(store, cx.v_2.of(searchRequest))
            .map(object : Function<List<Record>, List<CardDraft>> {
                @Throws(Throwable::class)
                override fun apply(it: List<Record>): List<CardDraft> {
                    val arrayList = ArrayList<CardDraft>(it.size)
                    for (record in it) {
                        val detail = mapDetail(record)
                        if (!exploreState.value!!.showOnline) {
                            detail.isOnline = false
                        }
                        arrayList.add(detail)
                    }
                    val padoqs = arrayList.sortedCaseInsensitive(CydadorIdSelector)
                    return if (isAdsEnabled()) padoqs.sortedWith(ItemComparator<CardDraft>()) else padoqs
                }
            })
        // The previous search is disposed only now, just before the new one subscribes.
        searchRequestJob?.dispose()
        val disposable = cx.v_2.of(searchResults).subscribeSingleBy(
            object : Function1<Throwable, Unit> {
                // These callbacks use setValue, which LiveData allows only on the main thread.
                override fun invoke(it: Throwable) {
                    loading.value = false
                    // DeferSignal raises emptySearchEvent; any other error goes to searchError.
                    if (it is DeferSignal) {
                        this@ExploreViewModel.emptySearchEvent.postValue(Unit)
                    } else {
                        this@ExploreViewModel.searchError.postValue(it)
                    }
                }
            },
            object : Function1<List<CardDraft>, Unit> {
                public override fun invoke(padoqs: List<CardDraft>) {
                    loading.value = false
                    // A successful search clears error and replaces searchResults with the new
                    // list.
                    error.value = null
                    this@ExploreViewModel.searchResults.value = padoqs
                }
            })
        disposables.add(disposable)
        searchRequestJob = disposable
    }
}
