// FastAdapter's SelectExtension walk that selects every item (those selectable alone when asked),
// notifying no single change.
package he

import androidx.recyclerview.widget.RecyclerView
import zd.k_2

class d_2<Item : k_2<out RecyclerView.ViewHolder>>(val extension: a_2<Item>, val considerSelectableFlag: Boolean) : je.a_2<Item> {
    override fun a(adapter: zd.c_2<Item>, relativePosition: Int, item: Item, position: Int): Boolean {
        extension.select(adapter, item, -1, false, considerSelectableFlag)
        return false
    }
}
