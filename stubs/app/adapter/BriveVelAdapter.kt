// FastAdapter's FastItemAdapter under the readable name the questionnaire and user-group screens use:
// the shrunken FastItemAdapter (ae.a_2) with its item section reachable as listUpdater.
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import zd.k_2

open class BriveVelAdapter<Item : k_2<out RecyclerView.ViewHolder>> : ae.a_2<Item>() {

    /** The item section, with ItemAdapter's readable operations. */
    val listUpdater = ListUpdater(z)

    /** The items shown. */
    val items: List<Item> get() = z.n()

    /** set(items) */
    fun setItems(items: List<Item>) {
        z.s(items)
    }

    class ListUpdater<Item : k_2<out RecyclerView.ViewHolder>>(private val section: ae.b_2<Item>) {
        /** intercept(models): the items themselves, as model and item are one type. */
        fun intercept(models: List<Item>): List<Item> = section.p(models)

        fun add(item: Item) {
            section.a(listOf(item))
        }

        fun set(items: List<Item>, resetFilter: Boolean, notifier: Any?) {
            section.u(items, resetFilter, notifier)
        }

        fun remove(position: Int) {
            section.n().removeAt(position)
            section.i?.let { it.B(it.v(section.j) + position, 1) }
        }
    }
}
