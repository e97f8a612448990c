/*
 * Shows a loading container with a Lottie animation and runs a callback once the animation ends.
 * showWithCallback makes the container visible, registers an end listener, then starts playback
 * 600 ms later.
 */
package com.cydador.android.core.ui.views.animation

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.vitastudent.my.R

class LoadingView constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    companion object {
        const val defaultValue = 0
    }

    fun showWithCallback(duration: Long?, callback: (() -> Unit)?) {
        findViewById<FrameLayout>(R.id.fl_plv_container).visibility = View.VISIBLE

        // Every call adds another listener to the same animation view.
        findViewById<LottieAnimationView>(R.id.lav_plv_animation)
            .addAnimatorListener(object : Animator.AnimatorListener {

                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // The listener detaches itself from the reporting animator before the callback
                    // runs.
                    animation.removeListener(this)
                    // A null or zero duration runs the callback at once; any other delays it.
                    if (duration != null && duration != 0L) {
                        // The duration is in milliseconds: with 300 the callback runs 300 ms after
                        // the end, on this view's message queue.
                        duration?.let {
                            this@LoadingView.postDelayed({
                                callback?.invoke()
                            }, it)
                        }
                    } else {
                        callback?.invoke()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })

        // Playback starts 600 ms after the container appears. A speed of 0.7 makes one pass take
        // about 1.43 times its normal length, and a scale of 2.5 enlarges the drawing.
        postDelayed({
            findViewById<LottieAnimationView>(R.id.lav_plv_animation).speed = 0.7f
            findViewById<LottieAnimationView>(R.id.lav_plv_animation).scale = 2.5f
            findViewById<LottieAnimationView>(R.id.lav_plv_animation).playAnimation()
        }, 600)
    }

    init {
        // The inflated layout must exist before showWithCallback looks up its views.
        inflate(context, R.layout.partial_loading_view, this)
    }
}
