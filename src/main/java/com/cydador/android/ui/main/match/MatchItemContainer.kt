/*
 * Tells a MatchListener which area of the item a touch lands in, whenever a listener is set, and
 * then dispatches the touch as usual.
 */
package com.cydador.android.ui.main.match

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.vitastudent.my.R
import app.match.MatchListener
import kotlin.math.round

class MatchItemContainer(context: Context, attrs: AttributeSet): ConstraintLayout(context, attrs, 0) {
    var listener: MatchListener? = null

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Coordinates are rounded to whole pixels before the bounds tests; for example, 10.4
        // becomes 10.
        val x = round(event.x).toInt()
        val y = round(event.y).toInt()
        // The listener is told which area of the item the touch falls into before the touch is dispatched
        val content = children.first { it.id == R.id.content }
        val isContentTouched = isPointInside(content, x, y)
        val carousel = findViewById<View>(R.id.carousel)
        // A touch outside the carousel, tags and content gets onReloadClicked then onLikeClicked.
        // A touch inside any of them gets onRewindClicked, then onDislikeClicked for content or
        // onLikeClicked otherwise.
        if (!isPointInside(carousel, x, y)) {
            val tags = children.first { it.id == R.id.tags }
            if (!isPointInside(tags, x, y) && !isContentTouched) {
                listener?.onReloadClicked()
                listener?.onLikeClicked()
                return super.dispatchTouchEvent(event)
            }
        }
        listener?.onRewindClicked()
        if (isContentTouched) {
            listener?.onDislikeClicked()
        } else {
            listener?.onLikeClicked()
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Edges count as outside because all four comparisons are strict: with left 0 and right 100, x
     * of 100 fails.
     */
    fun isPointInside(view: View, x: Int, y: Int) =
        (x > view.left
                && x < view.right
                && y > view.top
                && y < view.bottom)

}
