package ui.swipe

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydador.android.core.ui.recyclerview.EdgeVisibility

/**
 * Special TouchListener for the time when the swipe is closed or completed by clicking action button or outside the
 * view.
 */
class SwipeCloseTouchListener(
    val callback: SwipeActionCallback,
    val canvas: Canvas,
    val recyclerView: RecyclerView,
    val viewHolder: RecyclerView.ViewHolder,
    val dY: Float,
    val actionState: Int,
    val isCurrentlyActive: Boolean
) : View.OnTouchListener {

    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        if (motionEvent!!.action == MotionEvent.ACTION_UP) {/*During the action up state event, if the view is swiped*/


            // Draws the row at dX 0 through the unclamped default drawing.
            callback.drawSuperChild(canvas, recyclerView, viewHolder, 0f, dY, actionState, isCurrentlyActive)

            // Detaches the swipe listeners. The next swipe gets a new SwipeReleaseTouchListener
            // from onChildDraw.
            recyclerView.setOnTouchListener(NoOpTouchListener)

            /*Set clickable children on swipe open or close*/
            callback.setChildrenClickable(recyclerView, true)
            // Lets convertToAbsoluteDirection report swipe directions again.
            callback.pendingReset = false
            val listener = callback.listener

            if (listener != null) {

                /*If the motion event coordinates are in range of bounds given*/
                val actionBounds = callback.actionBounds
                if (actionBounds != null) {
                    // The action fires only when the release point lies inside actionBounds. A
                    // null listener or null bounds skip it, but the state below is still reset.
                    if (actionBounds.contains(motionEvent.x, motionEvent.y)) {

                        if (callback.swipeState === EdgeVisibility.LEFT_VISIBLE) {
                            viewHolder.adapterPosition

                        } else if (callback.swipeState === EdgeVisibility.RIGHT_VISIBLE) {
                            // adapterPosition is RecyclerView.NO_POSITION (-1) if the row is no
                            // longer in the adapter.
                            listener.onSwiped(viewHolder.adapterPosition)
                        }
                    }
                }
            }

            /*After this all the view states and properties are reset*/
            callback.swipeState = EdgeVisibility.GONE
            // Cleared on every ACTION_UP, whether or not an action fired.
            callback.currentViewHolder = null
        }
        return false
    }


    /**
     * Returns false so touches go through normal handling until a new swipe installs a listener.
     */
    private object NoOpTouchListener : View.OnTouchListener {
        override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
            return false
        }
    }
}
