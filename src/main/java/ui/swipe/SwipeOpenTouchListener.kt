package ui.swipe

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Special TouchListener for the time when the swipe is activated, while the view is in the swipe state it waits for the
 * next touch down and then hands over to the listener that closes the swipe.
 */
class SwipeOpenTouchListener(
    val callback: SwipeActionCallback,
    val canvas: Canvas,
    val recyclerView: RecyclerView,
    val viewHolder: RecyclerView.ViewHolder,
    dX: Float,
    val dY: Float,
    val actionState: Int,
    val isCurrentlyActive: Boolean
) : View.OnTouchListener {

    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        // Only ACTION_DOWN switches listeners. The close logic then runs on the following
        // ACTION_UP.
        if (motionEvent!!.action == MotionEvent.ACTION_DOWN) {
            val touchListener = SwipeCloseTouchListener(callback, canvas, recyclerView, viewHolder, dY, actionState, isCurrentlyActive)
            recyclerView.setOnTouchListener(touchListener)
        }
        // Returning false lets the RecyclerView and its children still handle the event.
        return false
    }

}
