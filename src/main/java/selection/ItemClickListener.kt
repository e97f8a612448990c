/*
 * Forwards a click on a row to the adapter's onItemClick, passing the item bound when the listener
 * was made.
 */
package selection

import android.view.View

class ItemClickListener(
    private val holder: SelectionAdapter.ItemHolder,
    private val item: SelectionItem,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.owner.onItemClick(item)
    }
}
