/*
 * Shows a Lottie animation, a title, a description and an optional action button, all inflated
 * from partial_animated_information_view. Each property setter pushes its value directly into its
 * child view, so init inflates first and only then applies XML attributes through those setters.
 * update replaces every field at once and then calls show, which makes the view visible and starts
 * the animation only if a path is set and it is not already running. hide and hideAnimation both
 * cancel playback; hide hides the whole view, while hideAnimation hides only the animation view.
 */
package com.cydador.android.core.ui.views.animation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.airbnb.lottie.LottieAnimationView
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.vitastudent.my.R
import app.ui2.visible
import app.category.ColorPalette
import app.model6.ResourceIds

class AnimatedInformationView constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    var palette = ColorPalette.DEFAULT
        set(value) {
            findViewById<PaletteSolidGradientButton>(R.id.psgb_aivp_action).applyPalette(value)
            field = value
        }

    var title: String? = null
        set(value) {
            findViewById<TextView>(R.id.tv_aivp_title).text = value
            // The title shows only for a non-null, non-blank string; null, "" and "  " all hide
            // it.
            findViewById<TextView>(R.id.tv_aivp_title).visibility = if (value?.isNullOrBlank() == false) View.VISIBLE else View.GONE
            field = value
        }

    var description: String? = null
        set(value) {
            findViewById<TextView>(R.id.tv_aivp_description).text = value
            findViewById<TextView>(R.id.tv_aivp_description).visibility = if (value?.isNullOrBlank() == false) View.VISIBLE else View.GONE
            field = value
        }

    var lottiePath: String? = null
        set(value) {
            // A null or unchanged path leaves the loaded animation alone, so the path can never be
            // cleared back to null.
            if (value != null && value != field) {
                findViewById<LottieAnimationView>(R.id.lav_aivp_animation).setAnimation(value)
                field = value
            }
        }

    var showAction = false
        set(value) {
            findViewById<PaletteSolidGradientButton>(R.id.psgb_aivp_action).visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    var actionTitle: String? = null
        set(value) {
            findViewById<PaletteSolidGradientButton>(R.id.psgb_aivp_action).text = value
            field = value
        }

    var onActionClick: (() -> Unit)? = null
        set(value) {
            // The listener reads onActionClick when clicked, so later assignments apply without
            // re-registering, and null makes clicks do nothing.
            findViewById<PaletteSolidGradientButton>(R.id.psgb_aivp_action).setOnClickListener { onActionClick?.invoke() }
            field = value
        }

    /**
     * Omitted arguments are null, so update() clears and hides title and description, hides the
     * action, and keeps the previous animation.
     */
    fun update(lottiePath: String? = null, title: String? = null, description: String? = null, showAction: Boolean? = null, actionTitle: String? = null) {
        this.title = title
        this.description = description
        this.lottiePath = lottiePath
        this.showAction = showAction == true
        this.actionTitle = actionTitle
        show()
    }

    /**
     * show does not make the animation view visible again, so it stays hidden after this call.
     */
    fun hideAnimation() {
        findViewById<LottieAnimationView>(R.id.lav_aivp_animation).cancelAnimation()
        findViewById<LottieAnimationView>(R.id.lav_aivp_animation).visibility = View.GONE
    }

    fun hide() {
        visibility = View.GONE
        findViewById<LottieAnimationView>(R.id.lav_aivp_animation).cancelAnimation()
    }

    fun playAnimation() {
        // Skipping a running animation avoids restarting it; without a path nothing has been
        // loaded through this view.
        if (!findViewById<LottieAnimationView>(R.id.lav_aivp_animation).isAnimating && lottiePath != null) {
            findViewById<LottieAnimationView>(R.id.lav_aivp_animation).playAnimation()
        }
    }

    fun show() {
        visible()
        playAnimation()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.partial_animated_information_view, this, true)

        // Padding from XML moves onto the scroll view with clipToPadding off, so content scrolls
        // through the padded area; the outer padding is then zeroed so it is not applied twice.
        findViewById<NestedScrollView>(R.id.nsv_aivp_scrolling_root).overScrollMode = View.OVER_SCROLL_NEVER
        findViewById<NestedScrollView>(R.id.nsv_aivp_scrolling_root).clipToPadding = false
        findViewById<NestedScrollView>(R.id.nsv_aivp_scrolling_root).setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

        setPadding(0, 0, 0, 0)

        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(attrs, ResourceIds.styleableFirst, 0, 0)

            try {
                // Indices into ResourceIds.styleableFirst; a missing string yields null, which
                // hides that text.
                title = a.getString(4)
                description = a.getString(1)
                lottiePath = a.getString(2)
                showAction = a.getBoolean(3, showAction)
                actionTitle = a.getString(0)
            } finally {
                a.recycle()
            }
        }
    }
}
