/*
 * A Button whose background is a StateListDrawable: a disabled drawable while disabled, and a
 * rounded gradient from a ColorPalette otherwise. applyPalette rebuilds the gradient, and
 * setStateBackground wraps the enabled and disabled drawables. The constructor first applies the
 * default gradient, then replaces the disabled drawable if the layout supplies one. onDraw shifts
 * the canvas so the text and one compound drawable sit centred together.
 */
package com.cydador.android.core.ui.views.button

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.widget.Button
import androidx.core.content.ContextCompat
import app.category.ColorPalette
import app.colors.resolveColors
import app.model6.ResourceIds
import com.vitastudent.my.R

@SuppressLint("AppCompatCustomView")
class PaletteSolidGradientButton: Button {
    /**
     * Kept across applyPalette calls; a null value is refilled with the default disabled drawable
     * there.
     */
    private var disabledBackground: Drawable? = null
    var palette: ColorPalette? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // palette is still null here, so the default gradient colours are used.
        applyPalette(palette)

        if (attrs != null) {
            val a = context?.theme!!.obtainStyledAttributes(attrs, ResourceIds.styleableEleventh, 0, 0)
            try {
                disabledBackground = a.getDrawable(0)
                // The background just set by applyPalette becomes the enabled drawable, nested
                // inside a new state list. If the attribute is absent, getDrawable returns null
                // and the disabled state has no drawable until applyPalette runs again.
                setStateBackground(background, disabledBackground)
            } finally {
                a.recycle()
            }
        }
    }

    fun applyPalette(palette: ColorPalette?) {
        this.palette = palette
        // The gradient runs from bottom-left to top-right. A null palette falls back to the
        // positive button start and end colour resources.
        val targetGradient = GradientDrawable(GradientDrawable.Orientation.BL_TR, (palette?.gradient() ?: intArrayOf(R.color.positive_button_gradient_start, R.color.positive_button_gradient_end)).resolveColors(context))
        targetGradient.cornerRadius = resources.getDimensionPixelSize(R.dimen.action_button_corner_radius).toFloat()
        if(disabledBackground == null) {
            disabledBackground = ContextCompat.getDrawable(context, R.drawable.disabled_button)
        }

        setStateBackground(targetGradient, disabledBackground)
    }

    fun setStateBackground(enabledDrawable: Drawable?, disabledStateDrawable: Drawable?) {
        val drawable = StateListDrawable()
        // Order matters: a StateListDrawable uses the first matching entry, and the empty state
        // set below matches every state, so the disabled entry must come first.
        drawable.addState(intArrayOf(-android.R.attr.state_enabled), disabledStateDrawable)
        drawable.addState(intArrayOf(), enabledDrawable)
        background = drawable
    }

    // Centers the text together with its left or right compound drawable.
    override fun onDraw(canvas: Canvas) {
        val compoundDrawables = compoundDrawables
        val leftDrawable = compoundDrawables[0]
        val rightDrawable = compoundDrawables[2]

        if(leftDrawable != null || rightDrawable != null) {
            // For example, with text 100 px wide, a 24 px drawable, 8 px padding and a 300 px
            // button, the body is 132 px and the canvas moves right by 84 px.
            val textWidth = paint.measureText(text.toString())
            val drawablePadding = compoundDrawablePadding
            var drawableWidth = 0
            if (leftDrawable != null) {
                drawableWidth = leftDrawable.intrinsicWidth
            } else if (rightDrawable != null) {
                drawableWidth = rightDrawable.intrinsicWidth
            }

            val bodyWidth = textWidth + drawableWidth + drawablePadding
            canvas.translate(((width - bodyWidth) / 2).toFloat(), 0f)
        }

        super.onDraw(canvas)
    }
}
