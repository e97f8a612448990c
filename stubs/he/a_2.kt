// FastAdapter's SelectExtension under its shrunken name: keeps items' selected flags as they are
// clicked (when selectable, e), one at a time unless multiSelect (b).
package he

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import zd.k_2

class a_2<Item : k_2<out RecyclerView.ViewHolder>>(@JvmField val g: zd.b_2<Item>) : zd.d_2<Item> {
    /** isSelectable */
    @JvmField var e = false
    /** multiSelect */
    @JvmField var b = false
    /** allowDeselection */
    @JvmField var d = true
    /** selectionListener */
    @JvmField var f: zd.q_2<in Item>? = null
    /** selectWithItemUpdate (this stand-in redraws a changed item either way) */
    @JvmField var a = false
    /** selectOnLongClick */
    @JvmField var h = false

    override fun b(view: View, position: Int, adapter: zd.b_2<Item>, item: Item): Boolean {
        if (!h && e) handleSelection(view, item, position)
        return false
    }

    override fun k(view: View, position: Int, adapter: zd.b_2<Item>, item: Item): Boolean {
        if (h && e) handleSelection(view, item, position)
        return false
    }

    private fun handleSelection(view: View, item: Item, position: Int) {
        if (!item.k()) return
        val selected = item.m()
        if (selected && !d) return
        if (!b) {
            // single selection: the others are cleared first
            p().filter { it != item }.forEach { other -> deselect(other, g.a(other.c())) }
        }
        if (selected) deselect(item, position) else select(position, false, false)
        view.isSelected = item.m()
    }

    /** selectedItems */
    fun p(): Set<Item> {
        val found = LinkedHashSet<Item>()
        g.C(je.a_2 { _, _, item, _ -> if (item.m()) found.add(item); false }, 0, false)
        return found
    }

    /** deselect(): every selected item */
    fun m() {
        g.C(c_2(this, p()), 0, false)
    }

    /** toggleSelection(position) */
    fun w(position: Int) {
        val item = g.p(position) ?: return
        if (item.m()) deselect(item, position) else select(position, false, false)
    }

    /** select(position, fireEvent, considerSelectableFlag) */
    fun select(position: Int, fireEvent: Boolean, considerSelectableFlag: Boolean) {
        val info = g.w(position)
        val item = info.b ?: return
        val adapter = info.a ?: return
        select(adapter, item, position, fireEvent, considerSelectableFlag)
    }

    /** select(adapter, item, position, fireEvent, considerSelectableFlag); -1: no change notified */
    fun select(adapter: zd.c_2<Item>, item: Item, position: Int, fireEvent: Boolean, considerSelectableFlag: Boolean) {
        if (considerSelectableFlag && !item.k()) return
        item.d(true)
        if (position >= 0) g.notifyItemChanged(position)
        f?.a(item, true)
        // the click listener is told without a view, as a selection by code has none
        @Suppress("UNCHECKED_CAST")
        if (fireEvent) (g.r as ((View?, zd.c_2<Item>, Item, Int) -> Boolean)?)?.invoke(null, adapter, item, position)
    }

    /** deselect(item, position); -1: no change notified */
    fun deselect(item: Item, position: Int) {
        item.d(false)
        if (position >= 0) g.notifyItemChanged(position)
        f?.a(item, false)
    }

    companion object {
        /** select(extension, position, fireEvent, considerSelectableFlag) with Kotlin's defaults mask */
        @JvmStatic
        fun <Item : k_2<out RecyclerView.ViewHolder>> u(
            extension: a_2<Item>, position: Int, fireEvent: Boolean, considerSelectableFlag: Boolean, mask: Int
        ) = extension.select(position, fireEvent && mask and 2 == 0, considerSelectableFlag && mask and 4 == 0)
    }
}
