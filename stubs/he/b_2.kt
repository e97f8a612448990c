// FastAdapter's SelectExtension walk that deselects the item with one identifier.
package he

import androidx.recyclerview.widget.RecyclerView
import zd.k_2

class b_2<Item : k_2<out RecyclerView.ViewHolder>>(private val deselect: (Item, Int) -> Unit, val identifier: Long) : je.a_2<Item> {
    constructor(extension: a_2<Item>, identifier: Long) : this({ item, position -> extension.deselect(item, position) }, identifier)

    /** the same walk for the app's own copy of the SelectExtension */
    constructor(extension: app.question.mapping.SelectExtension<Item>, identifier: Long) :
        this({ item, position -> extension.deselectItem(item, position, null) }, identifier)

    override fun a(adapter: zd.c_2<Item>, relativePosition: Int, item: Item, position: Int): Boolean {
        if (item.c() != identifier) return false
        deselect(item, position)
        return true
    }
}
