/*
 * Holds the state of one cydador screen. Construction zips three sources into a record and its
 * FlagsWithLabel. PrivilegeRequestMapper turns that pair into CydadorLoadParams, and the result
 * goes to CydadorLoadedHandler or CydadorLoadErrorHandler, which post CydadorEvent values to
 * events. loadPosts then fetches the record's posts, can drop event posts, and posts FeedState
 * values to feedState. publishState sends private records to privateEvents and all others to
 * details. Both methods read cydador, so they belong after a successful load.
 */
package nonmember.feed.ui

import store.AccountStore as PostActionsConverter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.booking2.Booking
import app.cards.draft.CardDraft
import app.drawer.isNetworkError
import app.drawer.mapDetail
import app.event.ItemType
import app.feedback.BaseViewModel
import app.launch.CydadorCache
import app.mapper.toOrderDefault
import app.model14.Visibility
import app.network.ErrorHandler
import app.settings.AppSettings
import app.settings.FlagsWithLabel
import app.sync.ClientHolder
import app.sync.ItemListTransformer
import app.sync2.SelectionChecker
import auth2.TokenStore
import avatars.AvatarRepository
import forms.GroupOption
import forms.Record
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import persona.PersonaRepository
import reactive.RemoteFetcher

/**
 * Loads one cydador on construction and exposes the results through LiveData; cydador stays unset
 * until that load succeeds.
 */
class CydadorViewModel(api: PersonaRepository,
                     val repository: ClientHolder,
                     rateLimit: RemoteFetcher,
                     converter: PostActionsConverter,
                     errors: ErrorHandler,
                     val prefs: TokenStore,
                     val cache: CydadorCache,
                     navigation: SelectionChecker,
                     val connectivity: AvatarRepository,
                     cydadorId: String) : BaseViewModel(api, errors) {

    /**
     * Builds CydadorViewModel only; modelClass is never checked.
     */
    class CydadorViewModelFactory(private val api: PersonaRepository,
                                private val repository: ClientHolder,
                                private val prefs: PostActionsConverter,
                                private val rateLimit: RemoteFetcher,
                                private val errors: ErrorHandler,
                                private val cydadorId: String,
                                private val cache: CydadorCache,
                                private val settings: TokenStore,
                                private val navigation: SelectionChecker,
                                private val connectivity: AvatarRepository) : ViewModelProvider.Factory {
        /**
         * The factory's prefs argument becomes the constructor's converter and its settings
         * argument becomes prefs, so the constructor's order, not the names, decides where each
         * object lands.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CydadorViewModel(api, repository, rateLimit, prefs, errors, settings, cache, navigation, connectivity, cydadorId) as T
        }
    }

    /**
     * LoadingEvent comes from LoadStartConsumer, ErrorEvent and NoAccessEvent come from
     * CydadorLoadErrorHandler, and FeedLoadedEvent comes from CydadorLoadedHandler.
     */
    sealed class CydadorEvent {

        object LoadingEvent : CydadorEvent()
        object ErrorEvent : CydadorEvent()
        object NoAccessEvent : CydadorEvent()
        class FeedLoadedEvent(
                val config: Room,
                val hiddenPrivileges: Set<String>?,
                val privilegesSet: FlagsWithLabel) : CydadorEvent() {
            /** The header, the hidden privileges and the join settings, in this order (the observer destructures them). */
            operator fun component1() = config
            operator fun component2() = hiddenPrivileges
            operator fun component3() = privilegesSet

            /**
             * Two events are equal when they are the same instance, or when the other is a
             * FeedLoadedEvent whose three fields are all equal; a null hiddenPrivileges matches
             * only null.
             */
            override fun equals(other: Any?): Boolean {
                if (this !== other) {
                    return if (other is FeedLoadedEvent) {
                        val that = other
                        config == that.config && hiddenPrivileges == that.hiddenPrivileges && privilegesSet == that.privilegesSet
                    } else false
                }
                return true
            }

            override fun hashCode(): Int {
                // The hash is ((config*31)+hidden)*31+privileges, with a null hidden set counting
                // as 0; for example, hashes 1, null and 2 give (31+0)*31+2 = 963.
                var result = config.hashCode() * 31
                val privilegesHash = if (hiddenPrivileges != null) hiddenPrivileges.hashCode() else 0
                result = (result + privilegesHash) * 31
                return result + privilegesSet.hashCode()
            }

            override fun toString(): String {
                return "██"
            }
        }
    }

    /**
     * Holds posts already converted to Booking orders, plus the settings loaded with them;
     * equality and hash use both fields.
     */
    class FeedItems constructor(val posts: List<Booking>, val cydadorConfig: AppSettings) {
        /** The settings the posts list is shown with, as the posts observer names them. */
        val paging: AppSettings get() = cydadorConfig

        override fun equals(other: Any?): Boolean {
            if (this !== other) {
                return if (other is FeedItems) {
                    val that = other
                    posts == that.posts && cydadorConfig == that.cydadorConfig
                } else false
            }
            return true
        }

        override fun hashCode(): Int {
            // For example, a posts hash of 2 and a settings hash of 3 give 2*31+3 = 65.
            var result = posts.hashCode() * 31
            return result + cydadorConfig.hashCode()
        }

        override fun toString(): String {
            return "██"
        }
    }

    /**
     * Holds the result of the privilege step. refresh is true when no access token is stored, or
     * when it carries the checker's answer. CydadorLoadedHandler uses it to decide whether to send
     * groups with FeedLoadedEvent and whether to load posts.
     */
    class CydadorLoadParams(val cydador: Record,
                          val refresh: Boolean,
                          val privileges: FlagsWithLabel) {
        override fun equals(other: Any?): Boolean {
            if (this !== other) {
                return if (other is CydadorLoadParams) {
                    val that = other
                    cydador == that.cydador && refresh == that.refresh && privileges == that.privileges
                } else false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = cydador.hashCode() * 31
            // refresh adds 1 when true. For example, cydador hash 1 and privileges hash 0 give
            // (31+1)*31 = 992.
            val refreshHash = if (refresh) 1 else 0
            result = (result + refreshHash) * 31
            return result + privileges.hashCode()
        }

        override fun toString(): String {
            return "██"
        }
    }

    sealed class DetailsState {
        object DetailsLoadingState : DetailsState()
        class DetailsLoadedState(val details: CardDraft) : DetailsState() {
            override fun equals(other: Any?): Boolean {
                if (this !== other) {
                    return if (other is DetailsLoadedState) {
                        val that = other
                        details == that.details
                    } else false
                }
                return true
            }

            override fun hashCode(): Int {
                return details.hashCode()
            }

            override fun toString(): String {
                return "██"
            }
        }
    }

    /**
     * loadPosts sets these states: loading on subscribe, items on success, empty on a network
     * error and error on any other failure.
     */
    sealed class FeedState {
        object FeedLoadingState : FeedState()
        object FeedErrorState : FeedState()
        object FeedEmptyState : FeedState()
        class FeedItemsState(val items: FeedItems) : FeedState() {
            /** The loaded page, as the posts observer names it. */
            val page: FeedItems get() = items

            override fun equals(other: Any?): Boolean {
                if (this !== other) {
                    return if (other is FeedItemsState) {
                        val that = other
                        items == that.items
                    } else false
                }
                return true
            }

            override fun hashCode(): Int {
                return items.hashCode()
            }

            override fun toString(): String {
                return "██"
            }
        }
    }

    fun publishState() {
        // Sets value directly, so this must run on the main thread, and only after cydador has
        // loaded.
        if (cydador.status == Visibility.PRIVATE) {
            // Unit carries no data; the assignment itself signals that the record is private.
            privateEvents.value = Unit
        } else {
            details.value = mapDetail(cydador)
        }
    }

    val events = MutableLiveData<CydadorEvent>()
    val feedState = MutableLiveData<FeedState>()
    val privateEvents = MutableLiveData<Unit>()
    val details = MutableLiveData<CardDraft>()
    /**
     * Reading this before CydadorLoadedHandler assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cydador: Record

    /**
     * LoadStartConsumer posts LoadingEvent on subscribe, the zip yields the record pair and
     * PrivilegeRequestMapper turns it into load params. No observeOn follows subscribeOn, so the
     * handlers post through postValue.
     */
    init {
        // The zip fails as a whole if any of the three sources fails, and the failure goes to
        // CydadorLoadErrorHandler.
        val disposable = Single.zip(
                connectivity.loadSettings(),
                rateLimit.service.fetchCydador(cydadorId, null),
                converter.cydadorSource.getCydador(cydadorId),
                AddressInfo)
                .flatMap(PrivilegeRequestMapper(this, navigation))
                .doOnSubscribe(LoadStartConsumer(this))
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                        onError = CydadorLoadErrorHandler(this, errors),
                        onSuccess = CydadorLoadedHandler(this))
        disposables.add(disposable)
    }

    /**
     * Reads repository.client and cydador when called, so calling it before the first load has set
     * cydador throws.
     */
    fun loadPosts() {
        val client = repository.client
        // The fetch uses this snapshot, but the event filter inside map reads the property again
        // when it runs.
        val cydador = this.cydador
        val summary = cydador.summary
        val posts = client.fetchPosts(summary).map(ItemListTransformer(cydador))
        // The posts are zipped with settings, so a list is emitted only together with its
        // settings, and a failure of either fails the whole load.
        val disposable = posts.zipWith(connectivity.loadSettings())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    feedState.postValue(FeedState.FeedLoadingState)
                }
                .map {
                    // A null refs list counts as empty, so nothing is filtered. For example, three
                    // items with one EVENT and HideEventPosts in refs leave two.
                    val filteredList = if (this.cydador.refs.orEmpty().contains(GroupOption.HideEventPosts)) {
                        it.first.filter { item -> item.visibility != ItemType.EVENT }
                    } else {
                        it.first
                    }
                    // Each remaining item becomes a Booking through toOrderDefault, in list order.
                    val orders = ArrayList(filteredList.map { item -> toOrderDefault(item) })
                    FeedItems(orders, it.second)
                }
                .subscribeBy(
                        onError = { t ->
                            logger.log(t)

                            if (isNetworkError(t)) {
                                // A network failure shows the empty state, while any other failure
                                // shows the error state below.
                                feedState.postValue(FeedState.FeedEmptyState)
                            } else {
                                feedState.postValue(FeedState.FeedErrorState)
                            }
                        },
                        onSuccess = { value -> feedState.postValue(FeedState.FeedItemsState(value)) })
        disposables.add(disposable)
    }
}
