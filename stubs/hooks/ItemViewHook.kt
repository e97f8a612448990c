// FastAdapter's ClickEventHook under the readable name the extras list gives it: a click on the
// view that findRemoveView names reaches onClick with the row's position, adapter and item.
package hooks

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewHook<Item : zd.k_2<*>> : ge.a_2() {
    /** the view of the row that takes the click, or null for none */
    abstract fun findRemoveView(holder: RecyclerView.ViewHolder): View?

    abstract fun onClick(view: View, position: Int, fastAdapter: zd.b_2<Item>, item: Item)

    override fun a(viewHolder: RecyclerView.ViewHolder): View? = findRemoveView(viewHolder)

    @Suppress("UNCHECKED_CAST")
    override fun c(view: View, position: Int, adapter: zd.b_2<*>, item: zd.k_2<*>) =
        onClick(view, position, adapter as zd.b_2<Item>, item as Item)
}
