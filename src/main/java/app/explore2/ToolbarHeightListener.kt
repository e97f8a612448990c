/*
 * Drives a collapse animation frame by frame. Each animated integer becomes both the toolbar's
 * height and the ads container's top margin, which keeps the container just below the toolbar.
 * Once the value reaches the threshold, all update listeners are removed from the animator.
 */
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
        val value = animation.animatedValue as Int

        val toolbar = fragment.requireView().findViewById<Toolbar>(R.id.tb_ef_toolbar)
        val layoutParams = toolbar.layoutParams
        layoutParams.height = value
        fragment.requireView().findViewById<Toolbar>(R.id.tb_ef_toolbar).layoutParams =
            layoutParams

        val rl = fragment.requireView().findViewById<RelativeLayout>(R.id.rl_ef_ads_container)
        val adsContainerLayoutParams = rl.layoutParams as CollapsingToolbarLayout.LayoutParams
        adsContainerLayoutParams.topMargin = value
        fragment.requireView().findViewById<RelativeLayout>(R.id.rl_ef_ads_container).layoutParams =
            adsContainerLayoutParams

        // With threshold 56 and frames 120, 80 and 56, the height of 56 is still applied, and then
        // updates stop.
        if (value <= collapseThreshold) {
            animator.removeAllUpdateListeners()
        }
    }
}
