/*
 * Draws a two-choice toggle whose highlight moves by switching the container between two
 * ConstraintSets: one cloned from the inflated left layout and one read from the right-variant
 * layout. selectItem animates that switch, tints the highlight, crossfades the two labels' text
 * colors over 400 ms and reports the new index through itemToggled. Each label's click listener
 * receives this view. selectedIndex starts at 0, the left choice.
 */
package com.cydador.android.core.ui.views.toggle

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.PaintDrawable
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.transition.TransitionManager
import com.vitastudent.my.R
import kotlinx.android.synthetic.main.layout_large_toggle_view_left.view.*
import toggle.DeselectingTextListener
import toggle.SelectingTextListener
import app.toggle2.ToggleOffClickListener
import app.toggle2.ToggleOnClickListener
import units.dpToPx

class LargeToggleView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private var leftText: String? = null
    private var rightText: String? = null

    private var selectedIndex = 0

    private val leftConstraints: ConstraintSet
    private val rightConstraints: ConstraintSet

    /**
     * Both colors are set only when attributes are supplied.
     */
    private var selectedTextColor: Int? = null
    private var unselectedTextColor: Int? = null

    var itemToggled: ((Int) -> Unit)? = null

    /**
     * The highlight gets a filled PaintDrawable, and the container gets a transparent
     * GradientDrawable stroked with width 1.dpToPx(context). Both use the same radius so the
     * corners of the outline and the highlight match.
     */
    private fun setCornerRadius(radius: Float) {
        val background = PaintDrawable(ContextCompat.getColor(context, R.color.selected_toggle))
        background.setCornerRadius(radius)
        v_lltv_background.background = background

        val border = GradientDrawable()
        border.cornerRadius = radius
        border.setColor(Color.TRANSPARENT)
        border.setStroke(1.dpToPx(context), ContextCompat.getColor(context, R.color.large_toggle_border))
        cl_lltv_container.background = border
    }

    init {
        inflate(context, R.layout.layout_large_toggle_view_left, this)

        if (attrs != null)
            context.theme.obtainStyledAttributes(attrs, R.styleable.LargeToggleView, 0, 0).apply {
                try {
                    leftText = getString(1)
                    rightText = getString(2)

                    selectedTextColor =
                        getColor(3, ContextCompat.getColor(context, R.color.selected_toggle))
                    selectedTextColor =
                        getColor(3, ContextCompat.getColor(context, R.color.selected_toggle_text))
                    unselectedTextColor =
                        ContextCompat.getColor(context, R.color.theme_text_on_white)

                    // The radius defaults to 100 pixels when the attribute is missing.
                    // setCornerRadius runs only in this branch, so without attributes no corner
                    // drawables are set.
                    val radius = getDimension(0, 100f)

                    setCornerRadius(radius)

                } finally {
                    recycle()
                }
            }

        // Cloned right after inflation, this set captures the left arrangement before any
        // selectItem alters the container; the right set comes from a separate layout file.
        leftConstraints = ConstraintSet().apply { clone(cl_lltv_container) }

        rightConstraints = ConstraintSet().apply {
            clone(context, R.layout.layout_large_toggle_view_right)
        }

        tv_lltv_left.text = leftText
        tv_lltv_right.text = rightText

        tv_lltv_left.setOnClickListener(ToggleOffClickListener(this))
        tv_lltv_right.setOnClickListener(ToggleOnClickListener(this))
    }

    fun selectItem(index: Int) {
        // Reselecting the current item returns before any animation or itemToggled callback.
        if (this.selectedIndex == index)
            return
        // This call must come before applyTo so the constraint change is animated; passing null
        // uses the default AutoTransition.
        TransitionManager.beginDelayedTransition(cl_lltv_container, null)

        val selectedView: TextView
        val unselectedView: TextView
        val constraints: ConstraintSet
        // Index 1 picks the right label; any other value, including out-of-range ones, picks the
        // left.
        when (index) {
            1 -> {
                selectedView = tv_lltv_right
                unselectedView = tv_lltv_left
                constraints = rightConstraints
            }
            else -> {
                selectedView = tv_lltv_left
                unselectedView = tv_lltv_right
                constraints = leftConstraints
            }
        }
        v_lltv_background.background.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(context, R.color.selected_toggle),
                BlendModeCompat.SRC_ATOP,
            )

        constraints.applyTo(cl_lltv_container)

        // Two independent animators run at once: one fades the chosen label from the unselected to
        // the selected color, and the other does the reverse, with ArgbEvaluator blending each
        // color channel.
        ValueAnimator().apply {
            setObjectValues(unselectedTextColor, selectedTextColor)
            setEvaluator(ArgbEvaluator())
            duration = 400
            addUpdateListener(SelectingTextListener(selectedView))
        }.start()
        ValueAnimator().apply {
            setObjectValues(selectedTextColor, unselectedTextColor)
            setEvaluator(ArgbEvaluator())
            duration = 400
            addUpdateListener(DeselectingTextListener(unselectedView))
        }.start()
        // The callback fires before selectedIndex is updated.
        itemToggled?.invoke(index)

        selectedIndex = index
    }
}
