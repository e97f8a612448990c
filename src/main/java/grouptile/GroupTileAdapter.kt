package grouptile

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.menu.ui.MenuItemListItem
import app.model2.Record
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter

/**
 * The pages of a carousel tile in the home grid at [position]: one menu tile per sub-menu record,
 * each page filling the pager, a tap on a page going to [onSelect].
 */
class GroupTileAdapter(
    val position: Int,
    records: List<Record>,
    onSelect: (View?, IAdapter<MenuItemListItem>, MenuItemListItem, Int) -> Boolean
) : FastItemAdapter<MenuItemListItem>() {
    init {
        onClickListener = onSelect
        add(records.map { MenuItemListItem(it) })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        super.onCreateViewHolder(parent, viewType).also {
            // A pager's pages must fill it.
            it.itemView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
}
