/*
 * ItemTouchHelper callback that allows swiping only (drag is disabled) and reports each completed
 * swipe to a SwipeListener by adapter position. getSwipeDirs looks up the row's item through the
 * adapter tagged on its view and returns 0 for items whose Selectable check is false; other items
 * use the directions given at construction. While a row moves mostly horizontally, onChildDraw
 * paints the background colour and the icon behind it, but only for leftward swipes. The Paint is
 * created lazily on first draw, and the icon margin then defaults to 16 dp unless setIconMarginDp
 * was called before.
 */
package app.swipe

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.vitastudent.my.R
import kotlin.math.abs
import zd.b_2
import zd.k_2

class SwipeActionCallback(
    private val listener: SwipeListener,
    private var icon: Drawable?,
    swipeDirs: Int,
    private var backgroundColor: Int
) : ItemTouchHelper.SimpleCallback(
    0,
    swipeDirs
) {
    /**
     * Pixels; Int.MAX_VALUE marks it as unset so the first draw can apply the 16 dp default.
     */
    private var iconMargin: Int
    private var paint: Paint? = null

    interface SwipeListener {
        fun onItemSwiped(position: Int, direction: Int)
    }

    init {
        iconMargin = Int.MAX_VALUE
    }

    /**
     * Returning false rejects every move, and the drag directions passed to the superclass are 0
     * anyway.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, viewHolder2: RecyclerView.ViewHolder): Boolean {
        return false
    }

    fun setIconMarginDp(context: Context, marginInDp: Int): SwipeActionCallback {
        // Converts dp to px by screen density, truncating: 16 dp at density 2.75 gives 44 px.
        iconMargin = (marginInDp * context.resources.displayMetrics.density).toInt()
        return this
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Reset the swipe animation transform
        viewHolder.itemView.translationX = 0f
        viewHolder.itemView.translationY = 0f

        // Notify the listener
        val position = viewHolder.adapterPosition
        // A holder whose item was removed, or that is mid-layout, reports NO_POSITION, so no
        // callback fires.
        if (position != RecyclerView.NO_POSITION) {
            listener.onItemSwiped(position, direction)
        }
    }

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Check if it can be swiped
        val itemAdapter = viewHolder.itemView?.getTag(R.id.fastadapter_item_adapter) as? b_2<k_2<*>>
        val position = if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) null else viewHolder.adapterPosition
        val item: k_2<*>? = if (position == null) null else itemAdapter?.p(position)
        // An item that is not Selectable, or a missing adapter tag or position, leaves the row
        // swipeable.
        val isSwipeable = (item as? Selectable)?.isSelectable() ?: true
        if (!isSwipeable) return 0

        return super.getSwipeDirs(recyclerView, viewHolder)
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Get the View for this item
        val itemView = viewHolder.itemView

        // Check if the item still exists
        val position = viewHolder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return

        // Only mostly-horizontal movement gets the custom drawing; super still handles the view
        // translation.
        if (abs(dX) > abs(dY)) {
            val directionLeft = dX < 0

            if (paint == null) {
                paint = Paint()
                if (iconMargin == Int.MAX_VALUE) {
                    setIconMarginDp(recyclerView.context, 16)
                }
            }

            val paint = this.paint ?: return
            paint.color = if (directionLeft) backgroundColor else Color.TRANSPARENT
            if (paint.color != Color.TRANSPARENT) {
                // Leftward dX is negative, so right plus dX marks the exposed strip: right 1080
                // and dX -200 give 880 to 1080.
                val left = if (directionLeft) itemView.right + dX.toInt() else itemView.left
                val right = if (directionLeft) itemView.right else itemView.left + dX.toInt()
                canvas.drawRect(
                    left.toFloat(),
                    itemView.top.toFloat(),
                    right.toFloat(),
                    itemView.bottom.toFloat(),
                    paint
                )
            }

            val icon = if (directionLeft) this.icon else null
            icon?.let {
                val viewHeight = itemView.bottom - itemView.top
                val iconWidth = it.intrinsicWidth
                val iconHeight = it.intrinsicHeight
                val iconLeft = if (directionLeft) itemView.right - iconMargin - iconWidth else itemView.left + iconMargin
                val iconRight = if (directionLeft) itemView.right - iconMargin else itemView.left + iconMargin + iconWidth
                // Centres the icon vertically: top 100, row height 200 and icon height 48 give 100
                // + 76 = 176.
                val iconTop = itemView.top + (viewHeight - iconHeight) / 2

                it.setBounds(iconLeft, iconTop, iconRight, iconTop + iconHeight)
                it.draw(canvas)
            }
        }


        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
