/*
 * Draws two labelled action areas behind the row being swiped and records which one is revealed.
 * On each draw it reads the helper's current view holder and swipe state and writes actionBounds
 * back to the helper, so actionBounds follows the last drawn frame. The left area is blue and
 * labelled EDIT, and the right area is red and labelled DELETE.
 */
package app.documents

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.recyclerview.widget.RecyclerView
import com.cydador.android.core.ui.recyclerview.EdgeVisibility
import ui.swipe.SwipeActionCallback

class SwipeDrawCallback(private val swipeHelper: SwipeActionCallback) : RecyclerView.ItemDecoration() {
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val swipeHelper = swipeHelper
        // With no row being swiped, nothing is drawn and actionBounds keeps its old value.
        if (swipeHelper.currentViewHolder == null) return
        // Each area is 300 px minus a 20 px margin, e.g. for a row spanning 0 to 1080 the edit
        // area covers 0 to 280 and the delete area covers 800 to 1080.
        val SWIPE_WIDTH = 300f
        val SWIPE_MARGIN = 20
        val viewHolder = swipeHelper.currentViewHolder
        val itemView = viewHolder?.itemView
        val paint = Paint()

        itemView?.let {
            // Right swipe (left side update)
            val updateRect = RectF(
                it.left.toFloat(),
                it.top.toFloat(),
                it.left + SWIPE_WIDTH - SWIPE_MARGIN,
                it.bottom.toFloat()
            )
            paint.color = Color.BLUE
            c.drawRoundRect(updateRect, 16f, 16f, paint)
            swipeHelper.drawCenteredText("EDIT", c, updateRect, paint)

            // Left swipe (right side delete)
            val deleteRect = RectF(
                it.right - SWIPE_WIDTH + SWIPE_MARGIN,
                it.top.toFloat(),
                it.right.toFloat(),
                it.bottom.toFloat()
            )
            paint.color = Color.RED
            c.drawRoundRect(deleteRect, 16f, 16f, paint)
            swipeHelper.drawCenteredText("DELETE", c, deleteRect, paint)
            // Reset before the state check, so a rectangle from an earlier frame does not carry
            // over.
            swipeHelper.actionBounds = null

            // Update actionBounds based on swipeState
            when (swipeHelper.swipeState) {
                // LEFT_VISIBLE selects the left edit area and RIGHT_VISIBLE the right delete area;
                // any other state clears it.
                EdgeVisibility.LEFT_VISIBLE -> swipeHelper.actionBounds = updateRect
                EdgeVisibility.RIGHT_VISIBLE -> swipeHelper.actionBounds = deleteRect
                else -> swipeHelper.actionBounds = null
            }
        }
    }

}
