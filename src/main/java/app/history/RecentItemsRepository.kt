/*
 * Storage contract for recent items: read all of them or up to a limit, save one with a Long
 * result, and delete by item or by Int id.
 */
package app.history

import com.cydador.android.data.local.data.history.model.LocalRecentItem
import cx.a_2
import cx.g_2
import cx.v_2

abstract class RecentItemsRepository {
    abstract fun getAllItems(): g_2<List<LocalRecentItem>>

    abstract fun getItemsByLimit(limit: Int): g_2<List<LocalRecentItem>>

    abstract fun saveItem(item: LocalRecentItem): v_2<Long>

    abstract fun deleteItem(item: LocalRecentItem): a_2

    abstract fun deleteItemById(id: Int): a_2

}
