/*
 * Reacts to a row's selection change by redrawing that row and publishing every selected id to the
 * view model.
 */
package app.badges

import com.mikepenz.fastadapter.ISelectionListener
import com.mikepenz.fastadapter.select.SelectExtension
import com.cydador.android.ui.cydador.settings.badges.list.BadgeListActivity
import util.mergeWith

class BadgeSelectionListener(private val activity: BadgeListActivity) : ISelectionListener<BadgeItem> {
    override fun onSelectionChanged(item: BadgeItem, selected: Boolean) {
        activity.adapter.apply {
            // Passing selected as the payload makes BadgeItem take its partial path and update
            // only the checkbox.
            notifyItemChanged(getPosition(item), selected)
        }

        val viewModel = activity.viewModel
        val selectedItems = activity.adapter.fastAdapter
            ?.getExtension<SelectExtension<BadgeItem>>(SelectExtension::class.java)
            ?.selectedItems
            ?: emptySet()
        // With no select extension, the set is empty. The ids are combined with the current badges
        // value through mergeWith before being stored.
        val ids = selectedItems
            .map { it.model.id }
            .toSet()

        viewModel.selectedIds.value = ids.mergeWith(viewModel.badges.value)
    }
}
