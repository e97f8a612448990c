// FastAdapter's ClickEventHook under the readable name the reactions list imports: given each new
// view holder it names a view (getView) or several (getChildren), and a click on one reaches
// onSelect with the item's position, its FastAdapter and the item.
package ui.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.items.ItemAdapter
import ui.items.ListItem

abstract class BaseViewHelper : ge.b_2<zd.k_2<*>>() {
    /** onBind: the view to attach to, or null for none */
    open fun getView(viewHolder: RecyclerView.ViewHolder): View? = null

    /** onBindMany: the views to attach to, or null for none */
    open fun getChildren(viewHolder: RecyclerView.ViewHolder): List<View>? = null

    /** onClick(view, position, fastAdapter, item) */
    abstract fun onSelect(view: View, position: Int, adapter: ItemAdapter<*>, item: ListItem?)

    override fun a(viewHolder: RecyclerView.ViewHolder): View? = getView(viewHolder)

    override fun c(view: View, viewHolder: RecyclerView.ViewHolder) {
        for (target in listOf(view) + getChildren(viewHolder).orEmpty()) {
            target.setOnClickListener { clicked ->
                val adapter = zd.b_2.adapterOf(viewHolder) ?: return@setOnClickListener
                val position = viewHolder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onSelect(clicked, position, adapter, adapter.p(position))
            }
        }
    }
}
