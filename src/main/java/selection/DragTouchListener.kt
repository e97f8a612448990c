/*
 * Starts an ItemTouchHelper drag as soon as a finger touches a row in drag mode, without waiting
 * for a long press.
 */
package selection

import android.view.MotionEvent
import android.view.View

class DragTouchListener(
    private val holder: SelectionAdapter.ItemHolder,
) : View.OnTouchListener {
    override fun onTouch(
        v: View?,
        event: MotionEvent,
    ): Boolean {
        if (MotionEvent.ACTION_DOWN == event.action) {
            holder.owner.itemTouchHelper.startDrag(holder)
        }

        // Returning false leaves the event unconsumed, so the view still handles it.
        return false
    }
}
