/*
 * Handles taps on the HOME sort button by flipping the adapter's sortOrder between its two values.
 */
package ui.filterbar

import android.view.View

class SortOrderToggleListener(
    private val adapter: FilterBarAdapter,
    private val holder: FilterBarAdapter.ActionViewHolder
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.sortOrder = when (adapter.sortOrder) {
            FilterBarAdapter.SortOrder.MOST_RECENT -> FilterBarAdapter.SortOrder.TRENDING
            FilterBarAdapter.SortOrder.TRENDING -> FilterBarAdapter.SortOrder.MOST_RECENT
        }
        // The state is flipped first, so the icon and the callback both see the new order.
        adapter.bindSortButton(holder)
        adapter.onSortChanged?.invoke(adapter.sortOrder)
    }
}
