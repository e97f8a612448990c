// FastAdapter's FastItemAdapter (the served 5.x library) under the name the payment products form
// imports, with its item section reachable as listUpdater under the names that form's observer calls.
package adapters

import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

open class BriveVelAdapter<Item : GenericItem> : FastItemAdapter<Item>() {

    /** The item section. */
    val listUpdater = ListUpdater(itemAdapter)

    class ListUpdater<Item : GenericItem>(private val section: ItemAdapter<Item>) {
        /** intercept(models): the items themselves, as model and item are one type. */
        fun prepareList(models: List<Item>): List<Item> = section.intercept(models)

        /** set(items, resetFilter, notifier) */
        fun updateList(items: List<Item>, resetFilter: Boolean, notifier: com.mikepenz.fastadapter.IAdapterNotifier?) {
            section.set(items, resetFilter, notifier)
        }
    }
}
