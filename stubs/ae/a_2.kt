// FastAdapter's FastItemAdapter under its shrunken name: a FastAdapter with one ItemAdapter (z).
package ae

import androidx.recyclerview.widget.RecyclerView
import zd.k_2

open class a_2<Item : k_2<out RecyclerView.ViewHolder>> : zd.b_2<Item>() {
    /** its item section */
    val z = b_2<Item>()

    init {
        l(0, z)
    }

    /** its item section under its readable name */
    val itemAdapter: b_2<Item> get() = z

    /** the items of its section under their readable name */
    val adapterItems: List<Item> get() = z.o

    /** the event hooks under their readable name */
    val eventHooks: MutableList<ge.b_2<out k_2<*>>> get() = o()

    /** the click listener under its readable name */
    var onClickListener: ((android.view.View, zd.c_2<Item>, Item, Int) -> Boolean)?
        get() = r
        set(value) { r = value }

    /** the FastAdapter (itself) */
    fun j(): zd.b_2<Item>? = this
}
