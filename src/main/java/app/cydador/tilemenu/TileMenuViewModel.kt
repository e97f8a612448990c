/*
 * Holds the tile menu's observable states and decides what a tapped tile should launch. The two
 * observers call updateTileMenuState whenever the menu data or the membership flags change, and it
 * posts either a dismissal or an OpenCommunity state to tileMenuState. requestLaunch turns a
 * SearchItem into an id, follows that id's state from tileRepository and posts LeaveState values
 * to launchState, which detailsState exposes under a second name. Leaving the community is handled
 * by a lazily created LeaveCommunityHandler that writes to leaveState.
 */
package app.cydador.tilemenu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.drawer.mapDetail
import app.feedback.BaseViewModel
import app.location.model.SearchItem
import app.location.model.SearchResult
import app.cards.draft.CardDraft
import app.network.ErrorHandler
import app.sync2.ItemLookup
import app.sync2.ItemStateResolver
import app.sync2.ItemStateResolver.ItemState
import community.leave.LeaveCommunityHandler
import com.cydador.android.ui.cydador.view.CydadorViewViewModel.ScreenFlags
import persona.PersonaRepository
import rxjava.ext.subscribeObservableBy
import operators.SingleJust
import schedulers.Schedulers
import logging.Logger

class TileMenuViewModel(
    private val communityId: String,
    menuHandler: PersonaRepository,
    leaveHandlerSource: ErrorHandler,
    handler: LeaveCommunityHandler.LeaveDependencies,
    private val tileRepository: ItemStateResolver,
    private val membershipRepository: ItemLookup
) : BaseViewModel(menuHandler, leaveHandlerSource) {

    /**
     * Both sources are assigned from outside and read by the observers; while either is unset or
     * holds no value, updateTileMenuState posts nothing.
     */
    var menuData: LiveData<SearchResult?>? = null
    var membershipData: LiveData<out ScreenFlags?>? = null

    private val leaveStateMutable: androidx.lifecycle.s_2<LeaveCommunityHandler.LeaveState> = androidx.lifecycle.s_2()
    val leaveState: LiveData<LeaveCommunityHandler.LeaveState>
        get() = leaveStateMutable

    /**
     * The handler is created on first access; it shares this model's disposables and writes into
     * leaveStateMutable, so its states reach leaveState observers.
     */
    val leaveHandler = lazy {
        LeaveCommunityHandler(communityId, disposables, leaveStateMutable,
                menuHandler, leaveHandlerSource, handler.useCases)
    }

    sealed class TileMenuState {
        object TileMenuDismissed: TileMenuState()
        data class OpenCommunity(val communityId: String?, val result: SearchResult?): TileMenuState() {
            /** The tile observer's names: the menu (posted only once it is there) and the padoq id. */
            val menu: SearchResult get() = result!!
            val config: String? get() = communityId

            override fun toString() = "\u2588\u2588"
        }
    }

    /**
     * Public and mutable because updateTileMenuState in the companion posts to it.
     */
    val tileMenuStateMutable: MediatorLiveData<TileMenuState> = MediatorLiveData()
    val tileMenuState: LiveData<TileMenuState>
        get() = tileMenuStateMutable

    /**
     * launchState and detailsState both read this one backing field.
     */
    private val launchStateMutable: MutableLiveData<LeaveState> = MutableLiveData()
    val launchState: LiveData<LeaveState>
        get() = launchStateMutable

    /** The tile menu fragment's name for launchState. */
    val detailsState: LiveData<LeaveState>
        get() = launchStateMutable

    fun requestLaunch(item: SearchItem) {
        // Only these six item kinds produce an id. Tags are joined with ", ", so tags a and b give
        // "a, b", and any other item returns without posting anything.
        val id = when(item) {
            is SearchItem.Category.Tags -> item.tags.joinToString()
            is SearchItem.Address.Region -> item.value
            is SearchItem.Address.Locality -> item.value
            is SearchItem.Address.Street -> item.value
            is SearchItem.Address.Raw -> item.text
            is SearchItem.Address.Postcode -> item.value
            else -> return
        }
        disposables.add(tileRepository.observeState(id)
            .flatMap<LeaveState> { state ->
                when (state) {
                    is ItemState.ResultState -> {
                        when (item) {
                            is SearchItem.Address -> membershipRepository.findItem(id).map {
                                LeaveState.LeaveProceed(id, item, mapDetail(it))
                            }
                            else -> SingleJust<LeaveState>(LeaveState.LeaveProceed(id, item))
                        }
                    }
                    is ItemState.TerminalState -> SingleJust<LeaveState>(LeaveState.LeaveLaunchCommunity(id))
                    else -> SingleJust<LeaveState>(LeaveState.LeaveProceed(id, item))
                }
            }.subscribeOn(Schedulers.io)
            .doOnSubscribe { launchStateMutable.postValue(LeaveState.LeaveReady) }
            .subscribeObservableBy({
                // On error LeaveDismissed is posted, so launchState leaves LeaveReady.
                logger.report(it)
                Logger.error(it, "Failed to see if user is member of community: $it")
                launchStateMutable.postValue(LeaveState.LeaveDismissed)
            }) {
                launchStateMutable.postValue(it)
            })
    }

    companion object {

        // Dismisses the menu when both flags are set, otherwise opens the community with its data
        fun updateTileMenuState(viewModel: TileMenuViewModel, data: SearchResult?, membership: ScreenFlags?) {
            // Nothing is posted until both values exist; for example, data plus flags with
            // isActive true and isVisible false give OpenCommunity.
            if (data != null && membership != null) {
                membership.takeIf { it.isActive && it.isVisible }
                        ?.let {
                            viewModel.tileMenuStateMutable.postValue(TileMenuState.TileMenuDismissed)
                        } ?: run {
                            viewModel.tileMenuStateMutable.postValue(TileMenuState.OpenCommunity(viewModel.communityId, data))
                        }
            }
        }
    }

    sealed class LeaveState {
        object LeaveReady: LeaveState()
        object LeaveDismissed: LeaveState()

        class LeaveProceed(
            val id: String?,
            val item: SearchItem?,
            val card: CardDraft? = null) : LeaveState() {

            /** The launch observer's names: the tile's place, the padoq it leads to and its id. */
            val action: SearchItem? get() = item
            val payload: CardDraft? get() = card
            val target: String? get() = id

            /**
             * Equality compares id, item and card. hashCode combines the same three as (id*31 +
             * item)*31 + card, with null counting as 0, so equal states hash alike.
             */
            override fun equals(other: Any?) =
                if (this === other) true else {
                    when (other) {
                        is LeaveProceed -> id == other.id
                                && item == other.item
                                && card == other.card
                        else -> false
                    }
                }

            override fun hashCode() = ((id?.hashCode() ?: 0) * 31 + (item?.hashCode() ?: 0)) * 31 + (card?.hashCode() ?: 0)

            override fun toString() = "\u2588\u2588"
        }

        class LeaveLaunchCommunity(val id: String?): LeaveState() {

            /** The launch observer's name for the padoq id. */
            val community: String? get() = id

            /**
             * Two launch states are equal when their ids are equal, including when both are null.
             */
            override fun equals(other: Any?) =
                    if (this === other) true else {
                    when (other) {
                        is LeaveLaunchCommunity -> id == other.id
                        else -> false
                    }
                }

            override fun hashCode() = id?.hashCode() ?: 0

            override fun toString() = "\u2588\u2588"
        }
    }

    class TileMenuViewModelFactory(
        private val communityId: String,
        private val handler: LeaveCommunityHandler.LeaveDependencies,
        private val menuHandler: PersonaRepository,
        private val leaveHandlerSource: ErrorHandler,
        private val tileRepository: ItemStateResolver,
        private val membershipRepository: ItemLookup
    ) : ViewModelProvider.Factory {

        /**
         * Ignores modelClass and always builds a TileMenuViewModel, passing the fields in the
         * constructor's order, which differs from this factory's parameter order.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) =
                TileMenuViewModel(
                    communityId,
                    menuHandler,
                    leaveHandlerSource,
                    handler,
                    tileRepository,
                    membershipRepository
                ) as T

    }

}
