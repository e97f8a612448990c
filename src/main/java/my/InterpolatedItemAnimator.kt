package my

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * The list's item animator whose inserted rows grow in from nothing along the given interpolator
 * (over addDuration); moves, changes and removals animate as DefaultItemAnimator does.
 */
class InterpolatedItemAnimator(private val interpolator: TimeInterpolator) : DefaultItemAnimator() {

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        val view = holder.itemView
        view.animate().cancel()
        view.scaleX = 0f
        view.scaleY = 0f
        view.animate().scaleX(1f).scaleY(1f).setDuration(addDuration).setInterpolator(interpolator)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) = dispatchAddStarting(holder)
                override fun onAnimationEnd(animation: Animator) {
                    view.animate().setListener(null)
                    view.scaleX = 1f
                    view.scaleY = 1f
                    dispatchAddFinished(holder)
                }
            }).start()
        return false
    }
}
