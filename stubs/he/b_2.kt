// FastAdapter's SelectExtension walk that deselects the item with one identifier.
package he

import androidx.recyclerview.widget.RecyclerView
import zd.k_2

class b_2<Item : k_2<out RecyclerView.ViewHolder>>(val extension: a_2<Item>, val identifier: Long) : je.a_2<Item> {
    override fun a(adapter: zd.c_2<Item>, relativePosition: Int, item: Item, position: Int): Boolean {
        if (item.c() != identifier) return false
        extension.deselect(item, position)
        return true
    }
}
