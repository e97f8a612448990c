/*
 * Holds the state of the join-padoqs screen. At construction it chains the current profile through
 * ProfileStore, AccountMapper, AttributesApplier and PadoqsReloadMapper in that order, which
 * stores the profile, the selection limit and the terms flag on the way to loadPadoqs. The fetched
 * list reaches mutableState through OnFetchLoaded or OnFetchFailed, and JoinStateObserver renders
 * it. MarkLoading and CydadorToState post Header and Detail values to mutableSelection, and
 * CydadorToState also records details in detailsById. Join outcomes go through joinResultSubject,
 * and the subscriptions made here, in JoinPadoqsAction and in RetryAction are all added to
 * disposables.
 */
package app.onboarding.joinpadoqs

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.s_2
import api.CalendarRemoteSource
import api.ContentApi
import api.CydadorApi
import app.comments.CommentExtras
import common.toLocationModel as toImageSource
import app.talveren.Grouping
import app.network.ErrorHandler
import app.question.mapping.toThemeColor
import app.session2.SessionChecker
import avatar.AvatarRepository
import com.google.gson.Gson
import forms.Record
import persona.PersonaRepository
import reactive.RemoteFetcher
import store.AccountStore
import app.category.ColorPalette
import user.UserProfile

/**
 * ViewModelFactory builds this class and passes its eight dependencies in the same order;
 * profileSource is a plain parameter, so it is usable only during init and is not kept.
 */
class JoinPadoqsViewModel constructor(
    val scheduler: PersonaRepository,
    val errorTracker: ErrorHandler,
    val cydadorRepository: SessionChecker,
    profileSource: CalendarRemoteSource,
    val joinService: ContentApi,
    val accountStore: AccountStore,
    val analytics: RemoteFetcher,
    val resultsProvider: AvatarRepository
) : ViewModel() {

    /**
     * Set from the profile emitted by the injected [CalendarRemoteSource].
     */
    lateinit var profile: UserProfile

    /**
     * AttributesApplier sets this from maxJoinPadoqsLimit, and it stays null until the settings
     * arrive; JoinStateObserver treats null as allowing multi-select.
     */
    internal var maxSelection: Int? = null

    /**
     * Read from the storage settings of the [app.settings.AppSettings].
     */
    internal var termsRequired: Boolean? = null

    /**
     * Holds the subscriptions that are disposed of in [onCleared].
     */
    internal val disposables = fx.b_2(0)

    /**
     * The loading state and the loaded padoqs.
     */
    val state: LiveData<JoinState>
        get() = mutableState

    /**
     * Backing holder exposed as state; loadPadoqs, OnFetchLoaded and OnFetchFailed all post to it.
     */
    val mutableState = s_2<JoinState>()

    /**
     * joinResult is this same subject object under its read-side type, so whatever PostJoinResult
     * or PostLoadResult pushes is what joinResult observers receive.
     */
    val joinResultSubject = fy.b_2<Boolean>()
    val joinResult: cx.p_2<Boolean> = joinResultSubject

    /**
     * Holds a [CydadorObject.Header] while a cydador is loading and its [CydadorObject.Detail] once loaded.
     */
    val selection: LiveData<CydadorObject>
        get() = mutableSelection

    /**
     * MarkLoading and CydadorToState post to this.
     */
    val mutableSelection = s_2<CydadorObject>()

    /**
     * The loaded details, by cydador id.
     */
    internal val detailsById: MutableMap<String, CydadorObject.Detail> = mutableMapOf()

    /**
     * Loading is posted from inside this chain, so retries show it too.
     */
    fun loadPadoqs(): cx.v_2<List<JoinCydadorItem>> =
        accountStore.api.getPadoqsByGroup(null)
            .g { _ -> mutableState.j(JoinState.Loading) }
            .n(EvbeTixMapper)
            .w(ey.a_2.c)

    /**
     * This runs at construction, so the fetch starts as soon as the factory creates the view
     * model, and the resulting subscription is added to disposables.
     */
    init {
        profileSource.getCurrentState()
            .let { tx.h_2(it, ProfileStore(this)) }
            .let { tx.k_2(it, AccountMapper(this)) }
            .let { tx.h_2(it, AttributesApplier(this)) }
            .let { tx.k_2(it, PadoqsReloadMapper(this)) }
            .w(ey.a_2.c)
            .let { dy.e_2.f(it, OnFetchFailed(this), OnFetchLoaded(this)) }
            .let(disposables::b)
    }

    sealed class JoinState {
        /**
         * Equality and hash use only padoqs, so two Loaded values with equal lists are equal, and
         * Loaded(null) equals Loaded(null).
         */
        class Loaded(val padoqs: List<JoinCydadorItem>?) : JoinState() {

            override fun equals(other: Any?): Boolean = when (other) {
                is Loaded -> other.padoqs == padoqs
                else -> false
            }

            override fun hashCode(): Int = padoqs?.hashCode() ?: 0

            override fun toString(): String = "\u2588\u2588"
        }

        /**
         * Loading, Failed and NoInternet are singletons, so JoinStateObserver's when branches
         * compare them with equals, which for objects is identity.
         */
        object Loading : JoinState()
        object Failed : JoinState()
        object NoInternet : JoinState()
    }

    /**
     * Converts each Record into a JoinCydadorItem field by field; both id and title come from
     * summary, and avatarUrl comes from subtitle.
     */
    object EvbeTixMapper : ix.h_2<List<Record>, List<JoinCydadorItem>> {

        override fun apply(padoqs: List<Record>): List<JoinCydadorItem> = padoqs.map { cydador ->
            JoinCydadorItem(
                id = cydador.summary,
                title = cydador.summary,
                subtitle = cydador.title,
                avatarUrl = cydador.subtitle,
                description = cydador.description,
                joinState = cydador.owner?.toThemeColor(),
                members = cydador.labels?.map(::Grouping),
                pendingMembers = cydador.aliases?.map(::Grouping),
                visibility = cydador.source?.let(::toImageSource),
                joinable = cydador.key
                    ?.let { key ->
                        try {
                            // containsTerms is true only when the key parses and has
                            // cydadorPersonaTerms. A null key or a parse failure gives false.
                            Gson().fromJson(key, CommentExtras::class.java)
                        } catch (e: Exception) {
                            // The exception is logged but not rethrown, so one malformed key gives
                            // joinable = false for that item instead of failing the whole list.
                            x00.a_2.a.h(e, "Failed to parse cydador client attributes")
                            null
                        }
                    }
                    ?.cydadorPersonaTerms != null
            )
        }
    }

    sealed class CydadorObject {
        /**
         * The id is the title. MarkLoading passes the cydador id in as that title.
         */
        class Header(val title: String?) : CydadorObject() {
            override val id: String?
                get() = title

            override fun equals(other: Any?): Boolean = when (other) {
                is Header -> other.title == title
                else -> false
            }

            override fun hashCode(): Int = title?.hashCode() ?: 0
            override fun toString(): String = "\u2588\u2588"
        }

        class Detail(
            override val id: String?,
            val name: String?,
            val region: ColorPalette?,
            val description: String?,
            val selected: Boolean
        ) : CydadorObject() {

            /**
             * All five fields are compared, selected included, so two Details that differ only in
             * selected are not equal.
             */
            override fun equals(other: Any?): Boolean = when (other) {
                is Detail -> other.id == id && other.name == name &&
                        other.region == region && other.description == description &&
                        other.selected == selected
                else -> false
            }

            /**
             * This combines the same five fields that equals compares, using multiplier 31, so
             * equal Details get equal hashes; a null field counts as 0, and selected counts as 1
             * or 0.
             */
            override fun hashCode(): Int {
                var result = id?.hashCode() ?: 0
                result = 31 * result + (name?.hashCode() ?: 0)
                result = 31 * result + (region?.hashCode() ?: 0)
                result = 31 * result + (description?.hashCode() ?: 0)
                result = 31 * result + (if (selected) 1 else 0)
                return result
            }

            override fun toString(): String = "\u2588\u2588"
        }

        abstract val id: String?
    }

    override fun onCleared() {
        super.onCleared()
        disposables.d()
    }

    /**
     * The dependencies are passed on unchanged. create ignores modelClass, so it returns a
     * JoinPadoqsViewModel whatever class is requested.
     */
    class ViewModelFactory(
        val scheduler: PersonaRepository,
        val errorTracker: ErrorHandler,
        val cydadorRepository: SessionChecker,
        val profileSource: CalendarRemoteSource,
        val joinService: ContentApi,
        val accountStore: AccountStore,
        val analytics: RemoteFetcher,
        val resultsProvider: AvatarRepository
    ) : ViewModelProvider.Factory {

        // The flag must be suppressed for a Class<T> cast operation
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            JoinPadoqsViewModel(
                scheduler,
                errorTracker,
                cydadorRepository,
                profileSource,
                joinService,
                accountStore,
                analytics,
                resultsProvider
            ) as T
    }
}
