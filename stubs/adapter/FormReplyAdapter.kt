// FastAdapter's FastItemAdapter under the name the app gives it: a FastAdapter (zd.b_2) over its own
// item adapter (itemAdapter, an ae.e_2 that keeps the items as they are given).
package adapter

import androidx.recyclerview.widget.RecyclerView

open class FormReplyAdapter<Item : zd.k_2<out RecyclerView.ViewHolder>> : zd.b_2<Item>() {
    val itemAdapter: ae.e_2<Item, Item> = ae.e_2 { it }

    /** itemAdapter under its shrunken name */
    val z: ae.e_2<Item, Item> get() = itemAdapter

    init {
        l(0, itemAdapter)
    }

    /** the event hooks */
    fun getEventHooks() = o()

    /** the click listener (r) under the name the top bar sets it by */
    var onClickCallback: ((android.view.View, zd.c_2<Item>, Item, Int) -> Boolean)?
        get() = r
        set(value) { r = value }

    /** set(items) on its section under the name the top bar calls */
    fun submitItems(items: List<Item>) {
        itemAdapter.set(items)
    }

    /** the number of items */
    val count: Int get() = l
}
