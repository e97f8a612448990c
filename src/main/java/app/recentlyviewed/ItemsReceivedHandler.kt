/*
 * Receives each new list of recently viewed entries and reconciles it with the owner's cached
 * items and state. On the first delivery it seeds items with empty products. Later deliveries
 * reuse the products already shown or already cached, and ask the owner to fetch any that are
 * missing. It writes owner.items directly, so it shares that list with fetchRelatedProducts.
 */
package app.recentlyviewed

import app.event.Event
import app.model2.Record
import cachekey.KeyedTimestamp

class ItemsReceivedHandler(
    owner: RecentlyViewedHandler,
    payload: Any,
    createdBy: Boolean,
    key: String,
    loaded: ((String) -> Event)?
) : (List<KeyedTimestamp>) -> Unit {

    val owner = owner
    val payload = payload
    /**
     * Chooses whether an entry name is matched against an Event's createdBy or its title.
     */
    val createdBy = createdBy
    val key = key
    val loaded = loaded

    override fun invoke(it: List<KeyedTimestamp>) {
        x00.a_2.a.a("${owner.hashCode()} - Received new items(${(payload as? Record)?.title}): ${it.map { item -> item.name }}")

        val items = owner.items
        // Null means no list has arrived yet, while an empty list is a valid cached value.
        if (items == null) {
            if (it.isNotEmpty()) {
                owner.stateLiveData.j(
                    RecentlyViewedHandler.RecentlyViewedState.Loading(payload)
                )
                // Products stay null on this path and nothing is fetched here, so the state
                // remains Loading.
                owner.items =
                    it.map { RecentlyViewedHandler.RecentItem(it, null) }
            } else {
                owner.items = emptyList()
                owner.stateLiveData.j(
                    RecentlyViewedHandler.RecentlyViewedState.Content(
                        emptyList<Event>(),
                        payload
                    )
                )
            }
        } else {
            // Both checks pass only while the current state is Content, so a Loading or Failure
            // state always falls through to the last branch.
            val check1 = SameItemsCheck(
                isItems =
                if (owner.state
                        .value is RecentlyViewedHandler.RecentlyViewedState.Content
                ) {
                    (true)
                } else false,
                itemIds = it.map { item -> item.name },
                cachedItems = items
            )

            val check2 = ItemsSubsetCheck(
                isItems =
                if (owner.state
                        .value is RecentlyViewedHandler.RecentlyViewedState.Content
                ) {
                    (true)
                } else false,
                itemIds = it.map { item -> item.name },
                cachedItems = items
            )

            // The ids match the cache, so products come from the Content already shown and no
            // request is made.
            if (check1.invoke()) {
                val currentItems =
                    (owner.stateLiveData.d() as RecentlyViewedHandler.RecentlyViewedState.Content).items
                val recentItems = it.map { item ->
                    RecentlyViewedHandler.RecentItem(
                        entry = item,
                        product = currentItems.first { related -> if (createdBy) related.createdBy == item.name else related.title == item.name }
                    )
                }
                owner.items = recentItems
                owner.stateLiveData.j(
                    RecentlyViewedHandler.RecentlyViewedState.Content(
                        items = recentItems.mapNotNull { related -> related.product },
                        payload = payload
                    )
                )
            } else if (check2.invoke()) {
                // Products cached under the same entry name are carried over, so
                // fetchRelatedProducts only requests the entries still without one.
                owner.items = it.map { related ->
                    val oldCached = items
                        .firstOrNull { item -> item.entry.name == related.name }
                        ?.product
                    RecentlyViewedHandler.RecentItem(
                        entry = related,
                        product = oldCached
                    )
                }
                owner.fetchRelatedProducts(
                    key,
                    createdBy,
                    loaded,
                    payload
                )
            } else {
                // Products are reset to null and no state is emitted from this branch.
                owner.items = it.map { RecentlyViewedHandler.RecentItem(it, null) }
            }
        }
    }
}
