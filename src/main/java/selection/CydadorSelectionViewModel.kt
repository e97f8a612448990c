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
import avatar.AvatarRepository
import errors.ErrorMapper
import events.EventProcessor
import livedata.CombinedLiveData
import livedata.EventLiveData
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
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date

/**
 * Lets the user pick a cydador. Profile and settings load on creation, and the list loads only once
 * settings have arrived.
 */
internal class CydadorSelectionViewModel(
    private val mode: CydadorSelectionFragment.CydadorSelectionMode,
    private val basicOnly: Boolean,
    private val sourceId: String?,
    private val profileRepository: StorageApi,
    private val cydadorRepository: ContentApi,
    errorHandler: ErrorHandler,
    private val cydadorSync: DraftScreen,
    persona: PersonaRepository,
    private val configRepository: Repository,
    private val listRepository: StoreHolder,
    private val settingsRepository: AttachmentUploader,
    avatarRepository: AvatarRepository
) : BaseViewModel(persona, errorHandler) {
    private val cursorsLive = MutableLiveData<List<Cursor2>>()
    val cursors: LiveData<List<Cursor2>> = cursorsLive
    private val itemsChannel = EventLiveData<List<CydadorItem>>()
    private val errorLive = MutableLiveData<Throwable>()
    val errors: LiveData<Throwable> = errorLive
    private var refreshEvents = EventProcessor<Unit>()
    private var reloadEvents = EventProcessor<Unit>()
    private val stateLive = MutableLiveData<ViewState>()
    val state: LiveData<ViewState> = stateLive
    private var groupedPadoqs = mapOf<String, List<CardDraft>>()
    private var profile: UserDetails? = null
    private var padoqsByName = mutableMapOf<String, CardDraft>()
    internal var groupNames = mutableListOf<String>()
    private var orderedNames = mutableListOf<String>()
    private var cursorItems = mutableListOf<Cursor2>()
    private var items = mutableListOf<CydadorItem>()
    private var selectedKey = ""
    private var filterText = ""
    private val combined = CombinedLiveData<ListState>()
    private val namesLive = MutableLiveData<List<String>>()
    val names: LiveData<List<String>> = namesLive
    private val settingsChannel = EventLiveData<AppSettings>()
    internal val settings: LiveData<AppSettings> = settingsChannel

    internal val listState: LiveData<ListState> = combined

    data class ListState(
        val items: List<CydadorItem>,
        val showHeader: Boolean,
        val hasMore: Boolean,
    ) {
        /**
         * Returns a fixed string, so item lists never show up in logs or string output.
         */
        override fun toString() = "\u2588\u2588"
    }

    /**
     * The binding comes first so the combined state already observes both channels. The list loads
     * only after settings are set, because loadPadoqs reads settingsChannel.value with !!.
     */
    init {
        bindListState()
        loadProfile()

        // The error is logged and then rethrown, so a settings failure is not swallowed here.
        disposables += avatarRepository.settings.subscribeOn(Schedulers.io())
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
        // Emits a ListState only when both the items and the settings are non-null. Until then,
        // updates from either side are dropped.
        class Combine(private val combined: CombinedLiveData<ListState>) : (List<CydadorItem>?, AppSettings?) -> Unit {
            override fun invoke(p1: List<CydadorItem>?, p2: AppSettings?) {
                if (p1 != null && p2 != null) {
                    // The header follows chatSettings.primary. hasMore is true when chat is active
                    // or at least one tag exists, the same test loadPadoqs uses to pick its
                    // source.
                    combined.value = ListState(p1, p2.chatSettings.primary, p2.chatSettings.active || !p2.chatSettings.tags.isNullOrEmpty(), )
                }
            }
        }
        val combine = Combine(combined)

        // Each observer pairs its new value with the other channel's current value, so the latest
        // of both is always combined.
        val listItemObserver = Observer<List<CydadorItem>> {
            combine(it, settings.value)
        }

        val settingsObserver = Observer<AppSettings> {
            combine(itemsChannel.value, it)
        }


        combined.addSource(itemsChannel, listItemObserver)
        combined.addSource(settingsChannel, settingsObserver)
    }

    fun loadProfile() {
        disposables += profileRepository.getStorageInfo()
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    if (it::class.qualifiedName == "androidx.room.EmptyResultSetException") {
                        profile = null
                    } else {
                        Logger.e(it, "Failed to retrieve existing create cydador progress")
                        errorHandler.recordError(it)
                    }
                }, onSuccess = {
                    profile = if (it.displayName.isNullOrBlank() && it.email.isNullOrBlank() && it.avatarUrl.isNullOrBlank()) null else it
                })
    }

    /**
     * Requires settingsChannel to hold a value. Calling it before settings arrive throws.
     */
    fun loadPadoqs() {
        if (settingsChannel.value!!.chatSettings.active || !settingsChannel.value!!.chatSettings.tags.isNullOrEmpty()) {
            val notificationsEnabled = settingsChannel.value!!.notificationsEnabled
            // Items are marked pending only in POST mode.
            val pending = mode == CydadorSelectionFragment.CydadorSelectionMode.POST
            disposables += withStore(store, listRepository.database.observeAll()
                .map(FilteredItemsMapper(listRepository, pending, if (basicOnly) listOf(ItemType.BASIC) else null))
                .subscribeOn(Schedulers.io())
                .map(CydadorGroupMapper(this@CydadorSelectionViewModel, notificationsEnabled))
                .subscribeOn(Schedulers.computation()))
                .subscribeBy(
                    onError = CydadorOrderErrorHandler(this@CydadorSelectionViewModel),
                    onNext = EvbeTixResultHandler(this@CydadorSelectionViewModel)
                )
        } else {
            // This branch takes showOnline in place of notificationsEnabled.
            val notificationsEnabled = settingsChannel.value!!.showOnline
            val pending = mode == CydadorSelectionFragment.CydadorSelectionMode.POST
            // combineLatest waits until both the database and the profile stream have emitted,
            // then re-emits on every change of either.
            disposables += withStore(store, Flowable.combineLatest(
                     configRepository.database.observeAll(),
                     configRepository.preferences.refresh()
                         .i(configRepository.preferences.storedProfile().s(UserProfile(username = "€asd;o2ie203291", email = "null", firstName = "null", birthDate = Date()))).y(),
                     OrderedItemsCombiner
                 ).map(VisibleItemsMapper(configRepository, pending, if (basicOnly) listOf(ItemType.BASIC) else null))
                 .subscribeOn(Schedulers.io())
                 .map(CydadorFilterMapper(this, notificationsEnabled))
                 .subscribeOn(Schedulers.computation()))
                 .subscribeBy(
                     onError = CydadorOrderFallbackErrorHandler(this@CydadorSelectionViewModel),
                     onNext = ListUpdateHandler(this@CydadorSelectionViewModel)
                 )
        }
    }

    internal data class ViewState(
        val cydador: CardDraft? = null,
        val title: String? = null,
        val loading: Boolean? = null,
        val syncError: Throwable? = null,
        val error: Throwable? = null,
    ) {
        override fun toString() = "\u2588\u2588"
    }

    /**
     * Returns -1 when selectedKey is not among the group names, which includes the initial empty
     * key.
     */
    internal fun selectedIndex() = groupNames.indexOf(selectedKey)

    internal fun isCategoryFilter() = mode == CydadorSelectionFragment.CydadorSelectionMode.CATEGORY_FILTER

    fun onItemClicked(item: CydadorItem) {
        // A pending item is synced first and loading is shown meanwhile. A non-pending item
        // resolves straight from padoqsByName.
        if (item.pending) {
            stateLive.postValue(ViewState(loading = true))
            disposables += cydadorSync.sync()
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
                    // Network errors are shown to the user as they are. Anything else is logged,
                    // reported and posted as a sync error.
                    if (ErrorMapper.isNetworkError(it)) {
                        stateLive.postValue(ViewState(error = it))
                    } else {
                        Logger.e(it, "Failed to sync padoqs")
                        errorHandler.handleError(it)
                        stateLive.postValue(ViewState(syncError = it))
                    }
                })
        } else {
            stateLive.postValue(ViewState(cydador = padoqsByName[item.key]))
        }
    }

    class CydadorMatcher(private val item: CydadorItem) : Function<List<Record>, Record> {
        override fun apply(records: List<Record>): Record {
            // Throws NoSuchElementException when no record's summary equals the item key. That
            // error reaches the sync error handler as a non-network error.
            return records.first { it.summary == item.key }
        }
    }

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
         * Always builds this view model whatever modelClass is asked for, hence the unchecked
         * cast.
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
     * Requires settings to be loaded.
     */
    internal fun toItems(padoqs: List<CardDraft>): List<CydadorItem> {
        val entries = settings.value!!.chatSettings.entries
        return padoqs.mapIndexed { index, record ->
            val current = record.author
            var highlightIndex = index
            if (entries != null && entries.contains(current)) {
                // Authors listed in entries get negative indices from -size to -1. For example,
                // with 3 entries and the author at position 1, the index is -2. Other items keep
                // their list position, 0 or more, so the two ranges never overlap.
                highlightIndex = -entries.size + entries.indexOf(current)
            }
            CydadorItem(
                record.author,
                record.title,
                record.palette,
                record.summary,
                record.deleted,
                record.pinned,
                record.locked,
                highlightIndex,
                false,
                record.draft,
                record.published,
                record.featured)
        }
    }

}
