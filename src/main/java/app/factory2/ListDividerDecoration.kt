/*
 * Draws the theme's list divider along the bottom edge of every visible row, inset on both sides
 * by the same dimension.
 */
package app.factory2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.vitastudent.my.R

class ListDividerDecoration(context: Context, attr: Int) : RecyclerView.ItemDecoration() {

    /**
     * The divider is read once from the theme's listDivider attribute, and the typed array is
     * recycled right after the drawable is taken.
     */
    val divider: Drawable? = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).run {
        getDrawable(0).also {
            recycle()
        }
    }

    val bounds: Rect = Rect()

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()
        val left = parent.resources.getDimensionPixelSize(R.dimen.search_location_left)
        val right = parent.width - parent.resources.getDimensionPixelSize(R.dimen.search_location_left)

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Adding the rounded translationY keeps the line on rows while they animate. For
            // example, bounds.bottom 200 and translationY -10.4 give bottom 190, and a 2px divider
            // then spans 188 to 190. No item offsets are added, so the divider sits inside the
            // row.
            val bottom = bounds.bottom + Math.round(child.translationY)
            val top = bottom - divider!!.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
        canvas.restore()
    }
}
