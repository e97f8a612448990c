package app.explore2

import android.animation.ValueAnimator
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.cydador.android.ui.main.explore.ExploreFragment
import com.vitastudent.my.R

class ToolbarHeightListener(
    val fragment: ExploreFragment,
    val collapseThreshold: Int,
    val animator: ValueAnimator
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Each value becomes both the toolbar height and the ads container top margin, so the ads
        // stay directly below the toolbar.
        val value = animation.animatedValue as Int

        val toolbar = fragment.findCachedViewById(R.id.tb_ef_toolbar) as Toolbar
        val layoutParams = toolbar.layoutParams
        layoutParams.height = value
        (fragment.findCachedViewById(R.id.tb_ef_toolbar) as Toolbar).layoutParams =
            layoutParams

        val rl = fragment.findCachedViewById(R.id.rl_ef_ads_container) as RelativeLayout
        val adsContainerLayoutParams = rl.layoutParams as CollapsingToolbarLayout.LayoutParams
        adsContainerLayoutParams.topMargin = value
        (fragment.findCachedViewById(R.id.rl_ef_ads_container) as RelativeLayout).layoutParams =
            adsContainerLayoutParams

        // At or below the threshold, every update listener on this animator is removed, this one
        // included.
        if (value <= collapseThreshold) {
            animator.removeAllUpdateListeners()
        }
    }
}
