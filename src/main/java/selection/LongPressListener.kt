/*
 * Turns a long press on any row into drag mode for the whole list.
 */
package selection

import android.view.View

class LongPressListener(
    private val holder: SelectionAdapter.ItemHolder,
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        holder.owner.enableDragMode()
        // Returning true consumes the long press.
        return true
    }
}
