/*
 * Fits every item inside the RecyclerView's own bounds with no scrolling. Along the orientation,
 * each child gets an equal, exact share of the padded size. Across it, the child is measured the
 * usual way, taking padding, decoration insets, margins and its own layout size into account.
 */
package com.cydador.android.core.ui.recyclerview.layoutmanagers

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class SpanningLinearLayoutManager : LinearLayoutManager {

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Scrolling is off in both directions because the items are sized to fit.
     */
    override fun canScrollVertically(): Boolean = false
    override fun canScrollHorizontally(): Boolean = false

    /**
     * Reused on each measure; calculateItemDecorationsForChild fills it with this child's
     * decoration insets.
     */
    private val tempRect = Rect()

    override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
        val lp = child.layoutParams as RecyclerView.LayoutParams

        calculateItemDecorationsForChild(child, tempRect)

        // Along the orientation every item gets an equal share of the available space.
        val childWidthSpec = if (orientation == LinearLayoutManager.HORIZONTAL) {
            // The share ignores decorations and margins. Width 1000 with padding 20 and 20 leaves
            // 960; over 3 items that is 320 each, while over 7 items 137.14 rounds to 137.
            val width = this.width - paddingLeft - paddingRight
            val itemWidth = width.toDouble() / itemCount
            View.MeasureSpec.makeMeasureSpec(itemWidth.roundToInt(), View.MeasureSpec.EXACTLY)
        } else {
            // With canScroll false, a MATCH_PARENT or WRAP_CONTENT child is bounded by the
            // remaining width.
            getChildMeasureSpec(
                this.width,
                widthMode,
                paddingLeft + paddingRight + widthUsed + tempRect.left + tempRect.right + lp.leftMargin + lp.rightMargin,
                lp.width,
                false)
        }
        val childHeightSpec = if (orientation == LinearLayoutManager.VERTICAL) {
            val height = this.height - paddingTop - paddingBottom
            val itemHeight = height.toDouble() / itemCount
            View.MeasureSpec.makeMeasureSpec(itemHeight.roundToInt(), View.MeasureSpec.EXACTLY)
        } else {
            getChildMeasureSpec(
                this.height,
                heightMode,
                paddingTop + paddingBottom + heightUsed + tempRect.top + tempRect.bottom + lp.topMargin + lp.bottomMargin,
                lp.height,
                false)
        }
        child.measure(childWidthSpec, childHeightSpec)
    }
}
