/*
 * Forwards a row tap to the item's onItemClick callback with the item's model.
 */
package treasurer.ui

import android.view.View

class TreasurerItemClickListener(private val item: TreasurerAdapterItem) : View.OnClickListener {
    override fun onClick(v: View) {
        item.onItemClick(item.model)
    }
}
