package app.changes.switchmaps

import api.InventoryApi
import app.history.RecentItemSaver
import app.history.RecentItemsRepository
import app.history.ViewState
import cachekey.KeyedTimestamp
import com.cydador.android.data.local.data.history.model.LocalRecentItem
import io.reactivex.CompletableSource

/**
 * The recently seen items of the history database. An item's tag is its type (null for untyped
 * items); saving keeps only the newest items up to the given amount.
 */
class LocalRecentRepository(
    val searchStore: ViewState,
    val recentItems: RecentItemsRepository
) : InventoryApi {

    /** The items of one type (untyped ones for null), newest first. */
    override fun getInventory(itemTag: Int?): cx.g_2<List<KeyedTimestamp>> {
        val items = if (itemTag == null) recentItems.getAllItems() else recentItems.getItemsByLimit(itemTag)
        return cx.g_2(items.map { list -> list.map { it.toDomainRecentItem() } })
    }

    /**
     * Stores the item as seen now (an item already stored is refreshed by RecentItemSaver), then
     * drops all but the newest [quantity] items.
     */
    override fun updateInventory(itemTag: String?, quantity: Int, delta: Int?): cx.a_2 {
        val item = LocalRecentItem(itemTag, System.currentTimeMillis(), delta)
        val saved = recentItems.saveItem(item)
            .flatMapCompletable { id -> RecentItemSaver(recentItems, item).apply(id) as CompletableSource }
        return cx.a_2(saved.andThen(recentItems.deleteItemById(quantity)))
    }
}
