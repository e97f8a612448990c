package toggle

import android.animation.ValueAnimator
import android.widget.TextView

/** Gives the newly selected item's text each animated colour. */
class SelectingTextListener(private val view: TextView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.setTextColor(animation.animatedValue as Int)
    }
}

/** Gives the previously selected item's text each animated colour. */
class DeselectingTextListener(private val view: TextView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.setTextColor(animation.animatedValue as Int)
    }
}
