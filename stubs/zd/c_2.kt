// FastAdapter's IAdapter under its shrunken name: one section of items in a zd.b_2.
package zd

import androidx.recyclerview.widget.RecyclerView

interface c_2<Item : k_2<out RecyclerView.ViewHolder>> {
    /** the FastAdapter it belongs to */
    var i: b_2<Item>?

    /** its order among the FastAdapter's sections */
    var j: Int

    /** setFastAdapter */
    fun k(fastAdapter: b_2<Item>?) {
        i = fastAdapter
    }

    /** adapterItemCount */
    fun h(): Int

    /** getAdapterItem(relative position) */
    fun e(position: Int): Item

    /** adapterItems */
    fun n(): MutableList<Item>

    /** the relative position of the item with this identifier, or -1 */
    fun b(identifier: Long): Int = n().indexOfFirst { it.c() == identifier }
}

typealias ItemContext = c_2<*>
