package com.cydador.android.core.ui.viewpager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

// Ignores all touch input, so pages can only be changed from code.
class SwipeControlledViewPager constructor(context: Context, attrs: AttributeSet?) :
    ViewPager(context, attrs) {

    /**
     * Returning false consumes no touches, so a drag on the pager itself never turns pages.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = false

    /**
     * Never intercepting leaves child views their touches while the pager never starts a swipe.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean = false
}
