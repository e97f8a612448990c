// FastAdapter's SelectExtension walk that deselects the items of a set.
package he

import androidx.recyclerview.widget.RecyclerView
import zd.k_2

class c_2<Item : k_2<out RecyclerView.ViewHolder>>(val extension: a_2<Item>, val items: Set<Item>) : je.a_2<Item> {
    override fun a(adapter: zd.c_2<Item>, relativePosition: Int, item: Item, position: Int): Boolean {
        if (item in items) extension.deselect(item, position)
        return false
    }
}
