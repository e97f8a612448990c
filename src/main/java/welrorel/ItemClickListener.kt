package welrorel

import android.view.View

class ItemClickListener(
    private val holder: MenuAdapter.ViewHolder
) : View.OnClickListener {
    /**
     * Reads the position at click time, so an item that moved since binding still maps to its
     * current entry.
     */
    override fun onClick(v: View) {
        holder.adapter.items[holder.adapterPosition].onClick()
    }
}
