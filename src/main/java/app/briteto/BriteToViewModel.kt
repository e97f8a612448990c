/*
 * Reads all stored records through a flagged-items mapper, drops the one whose summary equals
 * currentUserId, and sorts the rest by title. It then publishes them on adminPadoqs as
 * CydadorItems keyed by author. Copy progress goes out on copyState, which CopyFailureHandler and
 * CopyLoadingAction publish to using postId and errorHandler from here.
 */
package app.briteto

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cards.draft.CardDraft
import app.data.RxViewModel
import events.EventChannel
import app.links.LinkHost
import app.drawer.mapCydador
import app.network.ErrorHandler
import app.post2.PostLoader
import app.sync2.DatabaseStoreHolder
import app.sync2.FlaggedItemsMapper
import forms.Record
import logging.Logger
import repository.PadoqRepository

class BriteToViewModel(
        linkHost: LinkHost,
        errorHandler: ErrorHandler,
        databaseStoreHolder: DatabaseStoreHolder,
        val cydadorRepository: PadoqRepository,
        val adminRepository: PostLoader
) : RxViewModel(linkHost) {
    /**
     * Keyed by cydador author, the same value BriteToItem turns into its row identifier.
     */
    val adminPadoqs = EventChannel<Map<String, CydadorItem>>()
    val loadingState = EventChannel<Boolean>()
    val copyState = EventChannel<CopyStatus>()
    var postId: String? = null
    /**
     * The filter reads this each time records are processed, so setting it after construction
     * affects later emissions. While it is null, records with a null summary are dropped.
     */
    var currentUserId: String? = null
    val errorHandler = errorHandler

    init {
        val query = databaseStoreHolder.database.getAllStorage()
                .o(FlaggedItemsMapper<List<Record>, List<Record>>(databaseStoreHolder))
                .o{it.filter { it.summary != currentUserId }.sortedWith(CydadorNameComparator())}
        // The first lambda logs any failure and forwards it to errorHandler; the second handles
        // each sorted list.
        disposables.b(dy.e_2.f(query.w(ey.a_2.c),
                { Logger.e(it, "Could not get admin padoqs"); errorHandler.handle(it) },
                { padoqs ->
                    Logger.d("Retrieved admin padoqs: $padoqs")
                    val list = padoqs.map { CydadorItem(it.mapCydador()) }
                    // Items start unselected, not loading and without an error. If two records
                    // share an author, the later one in title order keeps the key.
                    adminPadoqs.publish(list.associateBy { item -> item.cydador.author }.toMutableMap())
                }
        ))
    }

    data class CydadorItem(
            val cydador: CardDraft,
            val selected: Boolean = false,
            val loading: Boolean = false,
            val error: Throwable? = null
    ) {
        /**
         * Both data classes return a constant from toString instead of the generated listing of
         * their fields.
         */
        override fun toString(): String = "██"
    }

    /**
     * CopyFailureHandler sets only copyError here. CopyLoadingAction sets succeeded, with failed
     * taken from its shared flag.
     */
    data class CopyStatus(
            val copying: Boolean = false,
            val succeeded: Boolean = false,
            val failed: Boolean = false,
            val copyError: Throwable? = null
    ) {
        override fun toString(): String = "██"
    }

    class BriteToViewModelFactory(
            private val linkHost: LinkHost,
            private val errorHandler: ErrorHandler,
            private val databaseStoreHolder: DatabaseStoreHolder,
            private val cydadorRepository: PadoqRepository,
            private val adminRepository: PostLoader
    ) : ViewModelProvider.Factory {
        /**
         * Unchecked cast. This factory always builds BriteToViewModel, whatever modelClass asks
         * for.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                BriteToViewModel(linkHost, errorHandler, databaseStoreHolder, cydadorRepository, adminRepository) as T
    }
}
