/*
 * View model that resolves a deep link path into a TileCommunityState and exposes it through
 * LiveData. handleAction takes the path out of a ViewState and calls loadTileMembership.
 * loadTileMembership observes the item's state and either yields a MenuRequest at once or looks
 * the item up and maps it to Menu2. It posts Loading, then the result or Error, to mutableState.
 * Subscriptions are added to the disposables passed in, so their owner decides when they end, and
 * navigation events travel on a separate LiveData.
 */
package app.deeplinks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cards.draft.CardDraft
import app.maintenance.model.ViewState
import app.network.ErrorHandler
import app.persona.PersonaRepository
import app.sync2.ItemLookup
import app.sync2.ItemStateResolver
import com.cydador.android.core.deeplinks.DeepLinksInteractor
import forms.Record
import userops.ProfileQueryFactory

class TileCommunityViewModel(val disposables: fx.b_2, val navigator: PersonaRepository, val errorLogger: ErrorHandler, val membershipRepository: ItemStateResolver, val tileApi: ItemLookup, val communityInteractor: ProfileQueryFactory, val deepLinksInteractor: DeepLinksInteractor) {

    /**
     * Every write uses postValue, which MutableLiveData accepts from any thread and delivers on
     * the main thread; the handler classes in this package also write it directly.
     */
    val mutableState: MutableLiveData<TileCommunityState> = MutableLiveData()
    val mutableNavigation: MutableLiveData<TileCommunityEvent> = MutableLiveData()

    /**
     * Read-only view of mutableNavigation for observers; the handler classes write through
     * mutableNavigation.
     */
    val navigation: LiveData<TileCommunityEvent> = mutableNavigation

    /**
     * Each call adds a new subscription to disposables without disposing earlier ones, so repeated
     * calls run side by side until the owner clears disposables.
     */
    fun loadTileMembership(deepLinkPath: String, action: ViewState?) {
        val tileCommunityState: cx.v_2<TileCommunityState> = membershipRepository
                .observeState(deepLinkPath)
                .j(
                        ix.h_2<ItemStateResolver.ItemState, cx.v_2<TileCommunityState>> {
                            // A TerminalState skips the lookup and yields MenuRequest with the
                            // path and action; any other state calls findItem and maps the Record
                            // to Menu2 through MenuStateMapper.
                            when (it) {
                                is ItemStateResolver.ItemState.TerminalState -> tx.q_2<TileCommunityState>(TileCommunityState.MenuRequest(deepLinkPath, action))
                                else -> tileApi
                                        .findItem(deepLinkPath)
                                        .n(MenuStateMapper<Record, TileCommunityState>(MenuCapture(deepLinkPath, action)))
                            }
                        }
                )
        // Same steps as MembershipErrorHandler, except that every throwable,
        // IllegalArgumentException included, becomes Error rather than Invalid.
        val errorHandler: (Throwable) -> Unit = { e ->
            x00.a_2.a.e(e, "Failed to get tile community membership state")
            errorLogger.handle(e)
            mutableState.postValue(TileCommunityState.Error)
        }
        // Method reference, so each emitted state is posted unchanged.
        val postValue: (TileCommunityState) -> Unit = mutableState::postValue
        // The consumer given to g receives the Disposable and posts Loading, so observers see
        // Loading before the emitted states or Error.
        disposables.b(
                dy.e_2.f(
                        tileCommunityState
                                .w(ey.a_2.c)
                                .g(ix.f_2<io.reactivex.disposables.Disposable> { mutableState.postValue(TileCommunityState.Loading) }),
                        errorHandler,
                        postValue
                )
        )
    }

    /**
     * Most ViewState kinds supply the path through value, and Tagged supplies it through primary.
     * A Notice with value "x" loads "x", while an unlisted kind or a null path returns without
     * loading or posting anything.
     */
    fun handleAction(action: ViewState?) {
        val deepLinkPath =
                when (action) {
                    is ViewState.Notice -> action.value
                    is ViewState.Warning -> action.value
                    is ViewState.Error -> action.value
                    is ViewState.Tagged -> action.primary
                    is ViewState.Success -> action.value
                    is ViewState.Info -> action.value
                    is ViewState.Tip -> action.value
                    is ViewState.Caption -> action.value
                    is ViewState.Alert -> action.value
                    is ViewState.Note -> action.value
                    is ViewState.Prompt -> action.value
                    else -> return
                }
        loadTileMembership(deepLinkPath ?: return, action)
    }

    /**
     * Carries the path and action into MenuStateMapper, so Menu2 keeps the request that produced
     * it.
     */
    class MenuCapture(val deepLinkPath: String?, val action: ViewState?)

    /**
     * One-off navigation requests, posted on mutableNavigation apart from the state stream.
     */
    sealed class TileCommunityEvent() {
        data class NavigateToUrl(val deepLinkPath: String?) : TileCommunityEvent() {
            /**
             * toString returns a fixed string instead of the path, so printing or logging the
             * event does not show the path.
             */
            override fun toString(): String = "\u2588\u2588"
        }

        object OpenInviteScreen : TileCommunityEvent()
        object Dismiss : TileCommunityEvent()
    }

    /**
     * States posted on mutableState: Loading, Error and Invalid, or a result that carries the
     * path.
     */
    sealed class TileCommunityState() {
        object Loading : TileCommunityState()
        object Error : TileCommunityState()
        object Invalid : TileCommunityState()

        /**
         * Result for non-terminal items, holding the path, the Record converted by mapDetail, and
         * the action that triggered the load; toString hides all three.
         */
        data class Menu2(val deepLinkPath: String?, val metadata: CardDraft?, val action: ViewState?) : TileCommunityState() {
            override fun toString(): String = "\u2588\u2588"
        }

        data class Link(val deepLinkPath: String?) : TileCommunityState() {
            override fun toString(): String = "\u2588\u2588"
        }

        /**
         * Result for terminal items, where no lookup is made and only the path and action are
         * kept.
         */
        data class MenuRequest(val deepLinkPath: String?, val action: ViewState?) : TileCommunityState() {
            override fun toString(): String = "\u2588\u2588"
        }
    }

    /**
     * Holds the long-lived dependencies, so create only needs a disposables container, and each
     * view model gets the container passed to its own create call.
     */
    class TileCommunityViewModelFactory(
            val navigator: PersonaRepository,
            val errorLogger: ErrorHandler,
            val membershipRepository: ItemStateResolver,
            val tileApi: ItemLookup,
            val communityInteractor: ProfileQueryFactory,
            val deepLinksInteractor: DeepLinksInteractor
    ) {
        fun create(
                disposables: fx.b_2
        ) = TileCommunityViewModel(
                disposables,
                navigator,
                errorLogger,
                membershipRepository,
                tileApi,
                communityInteractor,
                deepLinksInteractor
        )
    }
}
