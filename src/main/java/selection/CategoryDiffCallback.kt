/*
 * Sorts CategoryGroups by title, ascending or descending, and forwards each SortedList insert,
 * remove, move and change to CategoryAdapter's notify methods so the list and the RecyclerView
 * stay in step.
 */
package selection

import androidx.recyclerview.widget.SortedList

class CategoryDiffCallback(
    private val adapter: CategoryAdapter,
    private val descending: Boolean
) : SortedList.Callback<CategoryGroup>() {

    /**
     * Titles compare case-sensitively; e.g. "A" vs "B" is negative, so A comes first, while
     * descending swaps the operands so B comes first.
     */
    override fun compare(o1: CategoryGroup, o2: CategoryGroup): Int =
        if (!descending) {
            o1.title.compareTo(o2.title)
        } else {
            o2.title.compareTo(o1.title)
        }

    override fun onInserted(position: Int, count: Int) {
        adapter.notifyItemRangeInserted(position, count)
    }

    override fun onChanged(position: Int, count: Int) {
        adapter.notifyItemRangeChanged(position, count)
    }

    override fun areContentsTheSame(oldItem: CategoryGroup, newItem: CategoryGroup): Boolean =
        oldItem == newItem

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        adapter.notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Identity rather than equality: an equal but new group instance counts as a different item.
     */
    override fun areItemsTheSame(item1: CategoryGroup, item2: CategoryGroup): Boolean =
        item1 === item2

    override fun onRemoved(position: Int, count: Int) {
        adapter.notifyItemRangeRemoved(position, count)
    }
}
