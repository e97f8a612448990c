package ui.swipe

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydador.android.core.ui.recyclerview.EdgeVisibility

/**
 * Special TouchListener for the time when the swipe is released by user, while the coordinates of motion event is out of
 * range of swipe value, it won't allow the view to be swiped, but if it is in range, we switch the touch listener to listen
 * for MotionEvent.ACTION_DOWN.
 */
class SwipeReleaseTouchListener(
    val callback: SwipeActionCallback,
    val dX: Float,
    val canvas: Canvas,
    val recyclerView: RecyclerView,
    val viewHolder: RecyclerView.ViewHolder,
    val dY: Float,
    val actionState: Int,
    val isActive: Boolean

) : View.OnTouchListener {

    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        // Only UP or CANCEL set a reset. Any other event clears pendingReset again.
        callback.pendingReset =
            motionEvent!!.action == MotionEvent.ACTION_CANCEL || motionEvent.action == MotionEvent.ACTION_UP
        if (callback.pendingReset) {
            // dX must pass 300 in either direction to lock the row open. Exactly -300 or -250
            // leaves swipeState unchanged.
            if (dX < -300f) {
                callback.swipeState = EdgeVisibility.RIGHT_VISIBLE
            } else if (dX > 300f) {
                callback.swipeState = EdgeVisibility.LEFT_VISIBLE
            }

            // Once open, wait for the next touch, and make children unclickable so that touch
            // cannot trigger an item.
            if (callback.swipeState !== EdgeVisibility.GONE) {
                val touchListener = SwipeOpenTouchListener(callback, canvas,
                    recyclerView,
                    viewHolder,
                    dX, dY,
                    actionState , isActive
                )
                recyclerView.setOnTouchListener(touchListener)
                callback.setChildrenClickable(recyclerView, false)
            }
        }
        // Events are never consumed here.
        return false
    }
}
