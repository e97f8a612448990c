package selection

import androidx.recyclerview.widget.SortedList

/**
 * Used by [SortedList] to notify the adapter when items are moved, added, removed or changed.
 * Has side effects.
 */
class AdapterCallback(
    private val adapter: SelectionAdapter,
) : SortedList.Callback<SelectionItem>() {
    /**
     * Called with the index of the initial item, and the index of the other item that replaced it when a move occurred
     * in the list.
     */
    override fun onMoved(fromPosition: Int, toPosition: Int) {
        // SortedList indexes exclude the header, so the adapter positions are shifted by
        // headerCount. With a header, list index 0 is adapter position 1. Items are ordered only
        // by sortOrder, and null items make compare throw. areItemsTheSame uses identity, so an
        // equal copy still counts as a different item.
        adapter.notifyItemMoved(fromPosition + adapter.headerCount(), toPosition + adapter.headerCount())
    }

    /**
     * Called with the index of the item at the start of the range, and the count of the items in the range when items
     * have been added to the list.
     */
    override fun onInserted(position: Int,
        count: Int,) {
        adapter.notifyItemRangeInserted(position + adapter.headerCount(), count)
    }

    /**
     * Called with the index of the item at the start of the affected range, and the size of the range when items have
     * been removed from the list.
     */
    override fun onRemoved(position: Int,
        count: Int,) {
        adapter.notifyItemRangeRemoved(position + adapter.headerCount(), count)
    }

    /**
     * Orders items by their sort order.
     */
    override fun compare(o1: SelectionItem?,
        o2: SelectionItem?,): Int = o1!!.sortOrder.compareTo(o2!!.sortOrder)

    /**
     * A callback implemented by the Callback class to check whether two items have the similar contents.
     */
    override fun areContentsTheSame(oldItem: SelectionItem?,
        newItem: SelectionItem?,): Boolean = oldItem == newItem

    /**
     * A callback implemented by the Callback class to check whether two objects represent the same Item.
     */
    override fun areItemsTheSame(item1: SelectionItem?,
        item2: SelectionItem?,): Boolean = item1 === item2

    /**
     * Called when the contents of an item in the list have changed.
     */
    override fun onChanged(position: Int,
        count: Int,) {
        // Shifted by the header like the other callbacks. updateItemAt calls from reordering and
        // drag mode arrive here and rebind the affected rows.
        adapter.notifyItemRangeChanged(position + adapter.headerCount(), count)
    }
}
