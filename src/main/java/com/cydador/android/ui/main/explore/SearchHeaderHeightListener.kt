package com.cydador.android.ui.main.explore

import android.animation.ValueAnimator
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.vitastudent.my.R

/**
 * Grows the explore toolbar to the search header's height: each value becomes the toolbar height
 * and the ads container's top margin (as ToolbarHeightListener does when it shrinks back); at the
 * target height the animator's update listeners are removed.
 */
class SearchHeaderHeightListener(
    val fragment: ExploreFragment,
    val expandedHeight: Int,
    val animator: ValueAnimator
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        val toolbar = fragment.requireView().findViewById<Toolbar>(R.id.tb_ef_toolbar)
        toolbar.layoutParams = toolbar.layoutParams.apply { height = value }
        val adsContainer = fragment.requireView().findViewById<RelativeLayout>(R.id.rl_ef_ads_container)
        adsContainer.layoutParams = (adsContainer.layoutParams as CollapsingToolbarLayout.LayoutParams).apply { topMargin = value }
        if (value >= expandedHeight) {
            animator.removeAllUpdateListeners()
        }
    }
}
