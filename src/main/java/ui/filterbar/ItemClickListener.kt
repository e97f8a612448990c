/*
 * Handles a tap on a draft row. In TOGGLEABLE mode it changes the adapter's single selection and
 * refreshes the rows involved; in HOME mode it passes the draft and its container view to
 * onItemClick.
 */
package ui.filterbar

import android.view.View
import app.cards.draft.CardDraft
import com.vitastudent.my.R

class ItemClickListener(
    private val itemView: View,
    private val adapter: FilterBarAdapter,
    private val itemHolder: FilterBarAdapter.ItemViewHolder,
    private val item: CardDraft,

) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (adapter.mode == FilterBarAdapter.Mode.TOGGLEABLE) {
            // TOGGLEABLE has no button row, so the adapter position is also the list index.
            val selected = adapter.items?.get(itemHolder.adapterPosition)
            // Tapping the selected draft again clears the selection and reports false.
            if (selected == adapter.selectedItem) {
                adapter.selectedItem = null
                adapter.notifyItemChanged(itemHolder.adapterPosition)
                adapter.onItemToggle?.invoke(item, false)
                return
            }
            val prevSelected = adapter.selectedItem
            adapter.selectedItem = selected
            // The old selection's row is redrawn too, so its border hides before the new one
            // shows.
            prevSelected?.let {
                adapter.notifyItemChanged(adapter.items!!.indexOf(it))
            }
            adapter.notifyItemChanged(itemHolder.adapterPosition)
            adapter.onItemToggle?.invoke(item, true)
        } else {
            adapter.onItemClick?.invoke(item, itemView.findViewById(R.id.cl_ipb_container))
        }
    }

}
