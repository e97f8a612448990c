/*
 * Recycler helper that picks the clickable view of a row and toggles that row's selection. Banner
 * holders give their header view, Room holders give their room view, and other holders give null.
 * getChildren always gives null, and onSelect flips the selection at the position through the
 * adapter's SelectExtension.
 */
package app.tortaza

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.Banner
import app.binding2.Room
import app.question.mapping.SelectExtension
import ui.holder.BindingHolder
import ui.items.ItemAdapter
import ui.items.ListItem
import ui.recycler.BaseViewHelper

class ReactionTabItemFinder
    : BaseViewHelper() {

    public override fun getView(
        viewHolder: RecyclerView.ViewHolder
    ): View? {
        // The cast requires every holder passed here to be a BindingHolder.
        val binding = viewHolder as BindingHolder
        return when (binding) {
            is Banner ->
                binding.headerView
            is Room ->
                binding.roomView
            else ->
                null
        }
    }

    public override fun getChildren(
        viewHolder: RecyclerView.ViewHolder
    ): List<View>? {
        return null
    }

    public override fun onSelect(
        view: View,
        position: Int,
        adapter: ItemAdapter<*>,
        item: ListItem?
    ) {
        // The extension is looked up by class and cast to a non-null SelectExtension, so the
        // adapter must have one registered.
        val selectExtension = adapter.extensions
            .getOrDefault(
                SelectExtension::class.java,
                null
            ) as SelectExtension<*>
        selectExtension.toggleAt(position)
    }
}
