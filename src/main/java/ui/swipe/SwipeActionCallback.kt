package ui.swipe

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.cydador.android.core.ui.recyclerview.EdgeVisibility
import kotlin.math.max
import kotlin.math.min

/**
 * Swiped rows are not dismissed. They lock open at a 300 offset, and the touch listeners move the
 * state between closed, open and reset.
 */
class SwipeActionCallback(
    var listener: SwipeActionListener?
) : ItemTouchHelper.Callback() {

    /**
     * The fields below are shared state that the touch listeners read and write.
     */
    var pendingReset: Boolean = false
    var currentViewHolder: RecyclerView.ViewHolder? = null
    var swipeState: EdgeVisibility = EdgeVisibility.GONE
    var actionBounds: RectF? = null

    /**
     * Lets the touch listeners use the default ItemTouchHelper drawing and skip the clamping in
     * onChildDraw, e.g. to draw the row back at dX 0.
     */
    fun drawSuperChild(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float,
                       actionState: Int, isCurrentlyActive: Boolean) {

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    /**
     * Iterates through recycler view using child count and sets the Clickable property of every card view item.
     */
    fun setChildrenClickable(recyclerView: RecyclerView, clickable: Boolean) {

        for (i in 0 until recyclerView.childCount) {
            recyclerView.getChildAt(i).isClickable = clickable
        }
    }

    override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {
        /*While a reset is pending no swipe direction is reported*/
        if (pendingReset) {
            // Returning 0 reports no swipe direction, and the reset stays pending until swipeState
            // is back to GONE.
            pendingReset = swipeState != EdgeVisibility.GONE
            return 0
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection)
    }

    /**
     * 1028 is LEFT (4) in the idle byte plus LEFT shifted into the swipe byte (4 << 8 = 1024), the
     * value makeMovementFlags(0, LEFT) builds.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        /*Swipe to the left only, no dragging*/
        return 1028
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Returning false means no row is ever moved.
        return false
    }

    /**
     * Rows are never removed here. The action is fired from SwipeCloseTouchListener instead.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }

    /**
     * Callback method set for canvas drawing, it checks for the state of view which is swiped, this determines what kind
     * drawing it should do on the canvas for that specific view. During the swipe state there is a possibility of swipe view
     * not closing even after the swipe is finished, we add a temporary onTouch to listen this event to reset the swipe state
     * of view holder.
     */
    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, _dX: Float,
                   dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        /*Dx value copied to a local variable so it can be clamped*/
        var dX = _dX

        // 1 is ItemTouchHelper.ACTION_STATE_SWIPE.
        if (actionState == 1) {/*If the swipe is active (user is on move)*/

            if (swipeState != EdgeVisibility.GONE) {/*If the swipe view in not closed*/

                /*Override value in case of locked swipe*/
                if (swipeState === EdgeVisibility.LEFT_VISIBLE) {
                    // An open row is never drawn less than 300 to the right. A dX of 120 is drawn
                    // at 300.
                    dX = max(dX, 300f)
                }
                if (swipeState === EdgeVisibility.RIGHT_VISIBLE) {
                    // Mirror of the clamp above. A dX of -100 is drawn at -300.
                    dX = min(dX, -300f)
                }

                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

            } else {/*The view is not swiped*/

                // This is replaced on every draw while the row is closed, so the release check
                // sees the latest dX.
                recyclerView.setOnTouchListener(SwipeReleaseTouchListener(
                    this, dX, c, recyclerView, viewHolder, dY, actionState , isCurrentlyActive)
                )
            }
        }

        // Open rows are redrawn only by the swipe-state branch above, not here.
        if (swipeState == EdgeVisibility.GONE) {
            /*While the view is closed, draw the canvas callback*/
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }

        /*Set swiped ViewHolder*/
        currentViewHolder = viewHolder
    }

    /**
     * Draws the given text centered in the given rect on the Canvas
     */
    fun drawCenteredText(
        text: String,
        canvas: Canvas?,
        rect: RectF, paint: Paint
    ) {

        val textSize = 60
        // The passed paint is changed in place: colour, anti-aliasing and a fixed size of 60.
        paint.color = Color.WHITE
        paint.isAntiAlias = true
        paint.textSize = textSize.toFloat()
        val width = paint.measureText(text)

        // The baseline is half the text size below the centre, so with size 60 it sits 30 below
        // rect.centerY(). A null canvas throws here.
        canvas!!.drawText(
            text, rect.centerX() - width / 2, rect.centerY() + textSize.toFloat() / 2, paint
        )
    }

    /**
     * Receives the adapter position of the row whose action was hit.
     */
    abstract class SwipeActionListener {
        abstract fun onSwiped(itemId: Int)
    }
}
