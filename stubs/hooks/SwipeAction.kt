// FastAdapter's ClickEventHook under the readable name the comment list gives it: a click on the
// view that getSwipeView names reaches onSwipeAction with the row's position, adapter and item.
package hooks

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class SwipeAction<Item : zd.k_2<*>> : ge.a_2() {
    /** the view of the row that takes the click, or null for none */
    abstract fun getSwipeView(holder: RecyclerView.ViewHolder): View?

    open fun onSwipeAction(swipeView: View, position: Int, adapter: zd.b_2<*>, item: zd.k_2<*>) {}

    override fun a(viewHolder: RecyclerView.ViewHolder): View? = getSwipeView(viewHolder)

    override fun c(view: View, position: Int, adapter: zd.b_2<*>, item: zd.k_2<*>) =
        onSwipeAction(view, position, adapter, item)
}
