/*
 * Deletes the stored recent item when given id -1; any other id returns c_2.i and leaves the
 * repository untouched.
 */
package app.history

import com.cydador.android.data.local.data.history.model.LocalRecentItem
import ix.h_2
import nx.c_2

class RecentItemSaver(private val repository: RecentItemsRepository, private val item: LocalRecentItem) : h_2<Long, Any> {
    override fun apply(id: Long): Any {
        return if (id == -1L) {
            repository.deleteItem(item)
        } else {
            c_2.i
        }
    }
}
