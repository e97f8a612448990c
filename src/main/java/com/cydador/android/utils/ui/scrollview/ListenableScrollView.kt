/*
 * A ScrollView that reports every scroll offset change to an optional listener and speeds up
 * flings. When scrollEnabled is false, it stops handling touch and hover input.
 */
package com.cydador.android.utils.ui.scrollview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView
import kotlin.math.abs

class ListenableScrollView

constructor(context: Context, attrs: AttributeSet) : ScrollView(context, attrs, 0) {

    var scrollViewListener: OnScrollListener? = null
    val flingDivisor = 20000
    var scrollEnabled = true

    // Faster flings are amplified more, in both directions
    override fun fling(velocityY: Int) {
        val velocity = velocityY.toFloat()
        // Example: 4000 px/s becomes (4000 / 20000 + 1) × 4000 = 4800, -4000 becomes -4800, and
        // 20000 doubles to 40000.
        super.fling(((abs(velocity) / flingDivisor + 1) * velocity).toInt())
    }

    override fun onInterceptHoverEvent(event: MotionEvent): Boolean {
        return if (scrollEnabled) { super.onInterceptHoverEvent(event)
        } else false
    }

    // When scrolling is disabled, touch events are never intercepted, so children keep their drags.
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (scrollEnabled) { super.onInterceptTouchEvent(ev)
        } else false
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // The listener is called after the superclass has handled the change and receives the new
        // and old x and y offsets.
        scrollViewListener?.onScrolled(this, l, t, oldl, oldt)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Returning false while disabled leaves touches unconsumed, so they fall back to the
        // parent.
        return if (scrollEnabled) { super.onTouchEvent(ev)
        } else false
    }

    fun interface OnScrollListener {
        fun onScrolled(scrollView: View, x: Int, y: Int, oldx: Int, oldy: Int)
    }
}
