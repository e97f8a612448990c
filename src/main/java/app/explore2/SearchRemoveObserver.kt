/*
 * When an id arrives, removes the matching card from whichever group item holds it and redraws the
 * list.
 */
package app.explore2

import androidx.lifecycle.Observer
import explore.padoq.ExploreGroupItem
import explore.padoq.ExploreItemData
import com.cydador.android.ui.main.explore.ExploreFragment

internal class SearchRemoveObserver(private val fragment: ExploreFragment) : Observer<String?> {

    public override fun onChanged(id: String?) {
        if (id != null) {
            // Pairs every card with the group item that holds it
            val padoqs: List<Pair<ExploreItemData, ExploreGroupItem>> =
                fragment.cydadorMapperFactory.items.flatMap { groupItem ->
                    groupItem.model.groups.map { Pair(it, groupItem) }
                }
            // Only the first card with this id is removed; if none matches, nothing changes and no
            // redraw happens.
            val item: Pair<ExploreItemData, ExploreGroupItem>? = padoqs.firstOrNull {
                it.first.card.id == id
            }
            item?.let {
                it.second.model.groups.remove(it.first)
                // The whole adapter is redrawn because the removal edits the model's group list in
                // place.
                fragment.cydadorAdapter.notifyDataSetChanged()
            }

        }
    }
}
