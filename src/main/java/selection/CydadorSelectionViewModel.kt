/*
 * Backs a screen for choosing a cydador: it reads the stored profile, takes settings once, then
 * streams records from one of two repositories chosen by those settings and maps them to category
 * groups or selection items. Settings and the latest item list meet in a MediatorLiveData that
 * emits a ListState only when both exist. Stream results and errors go to handler classes that are
 * given this view model. Clicks resolve to a ViewState, and a click on a pending item first waits
 * on a sync. loadPadoqs and toItems read the settings value with !!, so they must run only after
 * init has stored it.
 */
package selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.feedback.BaseViewModel
import app.model14.UserDetails
import app.network.ErrorHandler
import app.settings.AppSettings
import app.cards.draft.CardDraft
import app.event.ItemType
import api.ContentApi
import api.StorageApi
import androidx.lifecycle.MediatorLiveData
import app.drawer.isNetworkError
import avatar.AvatarRepository
import events.EventChannel
import logging.Logger
import persona.PersonaRepository
import forms.Record
import app.sync2.FilteredItemsMapper
import app.sync2.OrderedItemsCombiner
import app.sync2.Repository
import app.sync2.StoreHolder
import app.sync2.VisibleItemsMapper
import app.ui3.AttachmentUploader
import app.ui3.DraftScreen
import user.UserProfile
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Flowable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Date

/**
 * Lets the user pick a cydador. Profile and settings load on creation, and the list loads only once
 * settings have arrived.
 */
class CydadorSelectionViewModel(
    internal val mode: CydadorSelectionFragment.CydadorSelectionMode,
    private val basicOnly: Boolean,
    internal val sourceId: String?,
    private val profileRepository: StorageApi,
    private val cydadorRepository: ContentApi,
    errorHandler: ErrorHandler,
    internal val cydadorSync: DraftScreen,
    persona: PersonaRepository,
    private val configRepository: Repository,
    private val listRepository: StoreHolder,
    internal val settingsRepository: AttachmentUploader,
    avatarRepository: AvatarRepository
) : BaseViewModel(persona, errorHandler) {
    private val cursorsLive = MutableLiveData<List<String>>()
    val cursors: LiveData<List<String>> = cursorsLive
    /**
     * Latest selection items, one of the two sources that bindListState combines into listState.
     */
    internal val itemsChannel = EventChannel<List<SelectionItem>>()
    internal val errorLive = MutableLiveData<Throwable>()
    val errors: LiveData<Throwable> = errorLive
    /** Asks the user whether to continue the create-cydador progress that is already stored. */
    val createCydadorConfirmation = fy.b_2<Unit>()
    /** Opens the create-cydador flow. */
    val createCydadorLaunch = fy.b_2<Unit>()
    /**
     * Written with postValue, so onItemClicked can set it from an io thread.
     */
    internal val stateLive = MutableLiveData<ViewState>()
    val state: LiveData<ViewState> = stateLive
    internal var groupedPadoqs: Map<String, List<CardDraft>> = mapOf()
    internal var profile: UserDetails? = null
    /**
     * Looked up by item key for plain clicks and by record summary after a sync; a missing key
     * yields a ViewState whose cydador is null.
     */
    internal var padoqsByName: MutableMap<String, CardDraft> = mutableMapOf()
    /**
     * CydadorGrouper appends each name the first time it sees it, so names keep their order of
     * first appearance; selectedIndex searches this list.
     */
    internal var groupNames: MutableList<String> = mutableListOf()
    internal var orderedNames = mutableListOf<String>()
    private var cursorItems = mutableListOf<String>()
    internal var items: MutableList<SelectionItem> = mutableListOf()
    internal var selectedKey = ""
    /**
     * Search text used by filterItems.
     */
    internal var filterText = ""
    /** The groups as last loaded, before any tag or search filter. */
    internal var padoqs: List<CategoryGroup> = emptyList()
    internal val padoqsLive = MutableLiveData<List<CategoryGroup>>()
    /** The category tags picked in the chooser, in the order they were picked. */
    internal val selectedTags = mutableListOf<String>()
    /**
     * Fed by itemsChannel and settingsChannel in bindListState and exposed as listState.
     */
    private val combined = MediatorLiveData<ListState>()
    internal val namesLive = MutableLiveData<List<String>>()
    val names: LiveData<List<String>> = namesLive
    /**
     * Holds the settings taken once in init; loadPadoqs and toItems read its value with !!.
     */
    private val settingsChannel = EventChannel<AppSettings>()
    internal val settings: LiveData<AppSettings> = settingsChannel

    internal val listState: LiveData<ListState> = combined

    /**
     * One emission of the list: showHeader comes from chatSettings.primary, and hasMore is true
     * when chat is active or has any tags.
     */
    data class ListState(
        val items: List<SelectionItem>,
        val showHeader: Boolean,
        val hasMore: Boolean,
    ) {
        /**
         * Returns the same constant for every instance, so logging a ListState shows none of its
         * fields.
         */
        override fun toString() = "\u2588\u2588"
    }

    /**
     * Binding comes first so the mediator already has its sources when any value arrives.
     */
    init {
        bindListState()
        loadProfile()

        // Only the first settings value is taken. A LiveData value must be set on the main thread,
        // so the result is observed there, and loadPadoqs runs only after the value is stored.
        disposables += avatarRepository.settings().firstOrError().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Logger.e(it, "Failed to get configuration")
                    throw it
                },
                onSuccess = {
                    settingsChannel.value = it
                    loadPadoqs()
                }
            )
    }

    private fun bindListState() {
        // Emits only when both inputs are non-null. Example: if items arrive before settings,
        // nothing is emitted; when settings then arrive, the settings observer pairs them with the
        // stored items and one ListState follows.
        class Combine(private val combined: MediatorLiveData<ListState>) : (List<SelectionItem>?, AppSettings?) -> Unit {
            override fun invoke(p1: List<SelectionItem>?, p2: AppSettings?) {
                if (p1 != null && p2 != null) {
                    combined.value = ListState(p1, p2.chatSettings.primary, p2.chatSettings.active || !p2.chatSettings.tags.isNullOrEmpty(), )
                }
            }
        }
        val combine = Combine(combined)

        val listItemObserver = Observer<List<SelectionItem>> {
            combine(it, settings.value)
        }

        val settingsObserver = Observer<AppSettings> {
            combine(itemsChannel.value, it)
        }


        // Each source change re-reads the other source's current value, so either order of arrival
        // ends in one combined state.
        combined.addSource(itemsChannel, listItemObserver)
        combined.addSource(settingsChannel, settingsObserver)
    }

    /**
     * Runs on an io thread. profile ends up null on an empty query result or when display name,
     * email and avatar URL are all blank, and holds the details otherwise.
     */
    fun loadProfile() {
        disposables += profileRepository.getStorageInfo()
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    if (it::class.qualifiedName == "androidx.room.EmptyResultSetException") {
                        profile = null
                    } else {
                        Logger.e(it, "Failed to retrieve existing create cydador progress")
                        logger.handle(it)
                    }
                }, onSuccess = {
                    profile = if (it.displayName.isNullOrBlank() && it.email.isNullOrBlank() && it.avatarUrl.isNullOrBlank()) null else it
                })
    }

    /**
     * Picks the source with the same test that sets hasMore. Active chat or any tags read
     * listRepository and map records to category groups; otherwise configRepository's records are
     * combined with the cached user profile and mapped to selection items. In both branches
     * pending is true only in POST mode, and basicOnly limits item types to BASIC, while null sets
     * no type limit.
     */
    fun loadPadoqs() {
        if (settingsChannel.value!!.chatSettings.active || !settingsChannel.value!!.chatSettings.tags.isNullOrEmpty()) {
            // This branch passes notificationsEnabled; the other branch passes showOnline under
            // the same local name.
            val notificationsEnabled = settingsChannel.value!!.notificationsEnabled
            val pending = mode == CydadorSelectionFragment.CydadorSelectionMode.POST
            disposables += ObservableUtils.applyScheduler(store, cx.g_2.of(listRepository.database.getAllStorage()
                .map(FilteredItemsMapper<List<Record>, List<Record>>(listRepository, pending, if (basicOnly) listOf(ItemType.BASIC.name) else null))
                .subscribeOn(Schedulers.io())
                .map(CydadorGroupMapper<List<Record>, ArrayList<CategoryGroup>>(this@CydadorSelectionViewModel, notificationsEnabled))
                .subscribeOn(Schedulers.computation())))
                .subscribeBy(
                    onError = CydadorOrderErrorHandler(this@CydadorSelectionViewModel),
                    onNext = EvbeTixResultHandler(this@CydadorSelectionViewModel)
                )
        } else {
            val notificationsEnabled = settingsChannel.value!!.showOnline
            val pending = mode == CydadorSelectionFragment.CydadorSelectionMode.POST
            // combineLatest emits once both the records and the profile cache have emitted, then
            // again on each later change of either.
            disposables += ObservableUtils.applyScheduler(store, cx.g_2.of(Flowable.combineLatest(
                     configRepository.database.getAllStorage(),
                     configRepository.preferences.getCache()
                         .i(cx.v_2.m(UserProfile(username = "€asd;o2ie203291", email = "null", firstName = "null", birthDate = Date()))).y(),
                     OrderedItemsCombiner
                 ).map(VisibleItemsMapper<List<Record>, List<Record>>(configRepository, pending, if (basicOnly) listOf(ItemType.BASIC.name) else null))
                 .subscribeOn(Schedulers.io())
                 .map(CydadorFilterMapper<List<Record>, ArrayList<SelectionItem>>(this, notificationsEnabled))
                 .subscribeOn(Schedulers.computation())))
                 .subscribeBy(
                     onError = CydadorOrderFallbackErrorHandler(this@CydadorSelectionViewModel),
                     onNext = ListUpdateHandler(this@CydadorSelectionViewModel)
                 )
        }
    }

    data class ViewState(
        val cydador: CardDraft? = null,
        val title: String? = null,
        val loading: Boolean? = null,
        val syncError: Throwable? = null,
        val error: Throwable? = null,
    ) {
        override fun toString() = "\u2588\u2588"
    }

    /**
     * Returns -1 when selectedKey is not among groupNames.
     */
    internal fun selectedIndex() = groupNames.indexOf(selectedKey)

    internal fun isCategoryFilter() = mode == CydadorSelectionFragment.CydadorSelectionMode.CATEGORY_FILTER

    /**
     * Non-pending items resolve at once from padoqsByName. Pending ones first post a loading
     * state, then wait on the recipients stream for the matching record.
     */
    fun onItemClicked(item: SelectionItem) {
        if (item.pending) {
            stateLive.postValue(ViewState(loading = true))
            // If no record's summary equals the item key, CydadorMatcher throws, and the error
            // callback treats that as a sync error because it is not a network error.
            disposables += cydadorSync.observeRecipients()
                .map(CydadorMatcher(item))
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // A hidden record yields only a title. Otherwise the cydador is looked up by the
                    // record's summary and may be null.
                    if (it.hidden) {
                        stateLive.postValue(ViewState(title = item.displayName))
                    } else {
                        stateLive.postValue(ViewState(cydador = padoqsByName[it.summary]))
                    }
                }, {
                    // Network errors become a plain error state; other errors are logged, handled
                    // and shown as a sync error.
                    if (it.isNetworkError()) {
                        stateLive.postValue(ViewState(error = it))
                    } else {
                        Logger.e(it, "Failed to sync padoqs")
                        logger.handle(it)
                        stateLive.postValue(ViewState(syncError = it))
                    }
                })
        } else {
            stateLive.postValue(ViewState(cydador = padoqsByName[item.key]))
        }
    }

    /**
     * Returns the first record whose summary equals the item key; first throws
     * NoSuchElementException when none matches.
     */
    class CydadorMatcher(private val item: SelectionItem) : Function<List<Record>, Record> {
        override fun apply(records: List<Record>): Record {
            return records.first { it.summary == item.key }
        }
    }

    /**
     * Keeps the constructor arguments so a ViewModelProvider can build the view model with them.
     */
    class Factory(
        private val mode: CydadorSelectionFragment.CydadorSelectionMode,
        private val basicOnly: Boolean,
        private val sourceId: String?,
        private val profileRepository: StorageApi,
        private val cydadorRepository: ContentApi,
        private val errorHandler: ErrorHandler,
        private val cydadorSync: DraftScreen,
        private val persona: PersonaRepository,
        private val configRepository: Repository,
        private val listRepository: StoreHolder,
        private val settingsRepository: AttachmentUploader,
        private val avatarRepository: AvatarRepository
    ) : ViewModelProvider.Factory {
        /**
         * Returns a new CydadorSelectionViewModel for any requested class; the cast holds only
         * when modelClass is that class or a supertype.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CydadorSelectionViewModel(
                mode = mode,
                basicOnly = basicOnly,
                sourceId = sourceId,
                profileRepository = profileRepository,
                errorHandler = errorHandler,
                cydadorSync = cydadorSync,
                persona = persona,
                configRepository = configRepository,
                listRepository = listRepository,
                settingsRepository = settingsRepository,
                cydadorRepository = cydadorRepository,
                avatarRepository = avatarRepository
            ) as T
        }
    }

    /**
     * Needs settings to be loaded. Each item keeps its list position as highlight index, except
     * authors found in chatSettings.entries, which get a negative index. Example: with entries [a,
     * b, c], author b at position 5 gets -3 + 1 = -2, while an unlisted author at position 5 keeps
     * 5. Listed authors thus range from -size to -1 and never clash with positions.
     */
    internal fun toItems(padoqs: List<CardDraft>): List<SelectionItem> {
        val entries = settings.value!!.chatSettings.entries
        return padoqs.mapIndexed { index, record ->
            val current = record.author
            var highlightIndex = index
            if (entries != null && entries.contains(current)) {
                highlightIndex = -entries.size + entries.indexOf(current)
            }
            // The ninth argument is always false here, and featured == true turns a null flag into
            // false.
            SelectionItem(
                record.author,
                record.title,
                record.summary,
                record.palette,
                record.deleted,
                record.pinned,
                record.locked,
                highlightIndex,
                false,
                record.draft,
                record.published,
                record.featured == true)
        }
    }

    /**
     * The items of these padoqs whose name holds the search text (any case); all of them while the
     * search text is blank.
     */
    internal fun filterItems(padoqs: List<CardDraft>): List<SelectionItem> =
        toItems(padoqs).filter { filterText.isBlank() || it.displayName.orEmpty().contains(filterText, ignoreCase = true) }

}
