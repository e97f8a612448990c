/*
 * Holds the recently viewed entries for a screen and turns them into Loading, Content or Failure
 * states for observers. items pairs each entry with its product. fetchRelatedProducts fills
 * missing products first from the loaded callback and then from relatedRepository.api, publishing
 * the result through stateLiveData. ItemsReceivedHandler and ObserveErrorHandler call back into
 * this class and change items and state, so those fields are the state they share.
 */
package app.recentlyviewed

import androidx.lifecycle.LiveData
import androidx.lifecycle.s_2
import app.event.Event
import app.network.ErrorHandler
import cachekey.KeyedTimestamp
import config.ConfigStore
import persona.PersonaRepository
import related.IRepository

class RecentlyViewedHandler(
    val disposables: fx.b_2,
    val repository: PersonaRepository,
    val store: ErrorHandler,
    val cache: ConfigStore,
    val relatedRepository: IRepository
) {

    val stateLiveData = s_2<RecentlyViewedState>()
    /**
     * The same object is exposed typed as LiveData, so outside callers only read it.
     */
    val state: LiveData<RecentlyViewedState> = stateLiveData

    /**
     * Null until the first list arrives; products are filled in place as they are resolved.
     */
    var items: List<RecentItem>? = null
    /**
     * Kept so that each new fetch disposes the previous one before starting.
     */
    var pendingRequest: io.reactivex.disposables.Disposable? = null

    fun fetchRelatedProducts(
        key: String,
        createdBy: Boolean,
        loaded: ((String) -> Event)?,
        payload: Any
    ) {
        // Null or empty items return early, and the state stays as it was.
        if (items.isNullOrEmpty()) return

        pendingRequest?.dispose()

        items?.let { related ->
            related.filter { it.product == null }
                .forEach { the -> the.product = the.entry.name?.let { name -> loaded?.invoke(name) } }

            if (related.any { it.product == null }) {
                // Example: entries a, b and c where loaded supplies only a, so b and c go to
                // getProducts; toSet removes duplicate names.
                pendingRequest = dy.e_2.f(
                    tx.r_2(
                        relatedRepository.api
                            .getProducts(
                                key,
                                related.filter { it.product == null }
                                    .map { it.entry.name }.toSet()
                            ),
                        ix.h_2<List<Event>, RecentlyViewedState.Content> {
                            // Each returned Event is attached to the first entry whose name equals
                            // its createdBy or title, depending on the createdBy flag.
                            it.forEach { item ->
                                related
                                    .first { part -> if (createdBy) item.createdBy == part.entry.name else item.title == part.entry.name }
                                    .product = item
                            }
                            items = related
                            // Products are listed in entry order, and entries still without a
                            // product are skipped.
                            RecentlyViewedState.Content(
                                related.mapNotNull { byAll -> byAll.product },
                                payload
                            )
                        }
                    ).w(ey.a_2.c),
                    { err: Throwable ->
                        err.printStackTrace()
                        x00.a_2.a.h(err, "Failed to get related products")
                        // Failure carries the same payload that a Content result would carry.
                        stateLiveData.j(RecentlyViewedState.Failure(payload))
                    },
                    { content: RecentlyViewedState.Content ->
                        stateLiveData.j(content)
                    }
                ).also {
                    disposables.b(it)
                }
            } else {
                // Every product was resolved locally, so Content is emitted without a request.
                stateLiveData.j(
                    RecentlyViewedState.Content(
                        related.mapNotNull { and -> and.product },
                        payload
                    )
                )
            }
        }
    }

    sealed class RecentlyViewedState {

        abstract val payload: Any?

        data class Loading(override val payload: Any?) : RecentlyViewedState() {
            override fun toString() = "\u2588\u2588"
        }

        data class Failure(override val payload: Any?) : RecentlyViewedState() {
            override fun toString() = "\u2588\u2588"
        }

        data class Content(val items: List<Event>, override val payload: Any?) : RecentlyViewedState() {
            override fun toString() = "\u2588\u2588"
        }

    }

    class Dependencies(
        val productRepository: PersonaRepository,
        val cartStore: ErrorHandler,
        val configStore: ConfigStore,
        val relatedRepository: IRepository
    )

    /**
     * product is a var so that fetches can fill it in place on the shared items list.
     */
    data class RecentItem(val entry: KeyedTimestamp, var product: Event?) {
        override fun toString() = "\u2588\u2588"
    }
}
