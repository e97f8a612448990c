// FastAdapter's CustomEventHook under a readable name: for each new view holder it names the
// views to listen on (bindViews, FastAdapter's onBindMany) and attaches its own listener to each
// (attachEvent).
package events

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ItemEventHook<Item : zd.k_2<*>> : ge.b_2<Item>() {
    /** the views of this holder to attach to, or null for none */
    open fun bindViews(viewHolder: RecyclerView.ViewHolder): List<View>? = null

    abstract fun attachEvent(view: View, viewHolder: RecyclerView.ViewHolder)

    override fun b(viewHolder: RecyclerView.ViewHolder): List<View>? = bindViews(viewHolder)

    override fun c(view: View, viewHolder: RecyclerView.ViewHolder) = attachEvent(view, viewHolder)
}
