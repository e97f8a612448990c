/*
 * An AppCompatButton with a rounded gradient background when enabled and a separate drawable when
 * disabled, both held in a StateListDrawable. The gradient starts from the default palette, and
 * layout attributes can override its two colours and add a border stroke. The background is
 * rebuilt after each change. onDraw centres the text together with one compound drawable, as in
 * the palette variant.
 */
package com.cydador.android.core.ui.views.button

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import app.category.ColorPalette
import app.colors.resolveColors
import app.model6.ResourceIds
import com.vitastudent.my.R

class SolidGradientButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs, 0) {

    /**
     * A null value is refilled from disabled_button on the next read, so a missing layout
     * attribute still leaves the default disabled drawable in place.
     */
    private var disabledDrawable: Drawable? = null
        get() {
            if (field ==  null) {
                field = ContextCompat.getDrawable(context, R.drawable.disabled_button)
            }
            return field
        }

    /**
     * Initialised before init runs, because property initialisers and init blocks execute in
     * declaration order.
     */
    private var gradientColors = ColorPalette.DEFAULT.gradient().resolveColors(context)

    init {
        // Starts with no border: a border colour of 0 skips the stroke.
        setStateBackground(createGradientDrawable(gradientColors, 0), disabledDrawable)

        if (attrs != null) {
            val a = context.theme!!.obtainStyledAttributes(attrs, ResourceIds.styleableThirteenth, 0, 0)
            try {
                disabledDrawable = a.getDrawable(0)
                setStateBackground(background, disabledDrawable)
                // Index 2 gives the start colour and index 1 the end colour. Each falls back to
                // the matching default colour.
                gradientColors = intArrayOf(
                    a.getColor(2, gradientColors.first()),
                    a.getColor(1, gradientColors.last())
                )
                // A missing attribute yields 0, so no stroke is drawn. An explicitly transparent
                // colour is treated the same way.
                val borderColor = a.getColor(3, 0)
                setStateBackground(createGradientDrawable(gradientColors, borderColor), disabledDrawable)
            } finally {
                a.recycle()
            }
        }
    }

    fun createGradientDrawable(colors: IntArray, borderColor: Int): GradientDrawable {
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.BL_TR, colors)
        gradientDrawable.cornerRadius = resources.getDimensionPixelSize(R.dimen.action_button_corner_radius).toFloat()
        // The stroke width comes from action_button_stroke_width and is only applied for a
        // non-zero colour.
        if (borderColor != 0) {
            gradientDrawable.setStroke(resources.getDimensionPixelSize(R.dimen.action_button_stroke_width), borderColor)
        }
        return gradientDrawable
    }

    fun setStateBackground(enabledDrawable: Drawable?, disabledStateDrawable: Drawable?) {
        val drawable = StateListDrawable()
        // The disabled entry must precede the catch-all empty state set, since the first match
        // wins.
        drawable.addState(intArrayOf(-android.R.attr.state_enabled), disabledStateDrawable)
        drawable.addState(intArrayOf(), enabledDrawable)
        background = drawable
    }

    // Centers the text together with its left or right compound drawable.
    override fun onDraw(canvas: Canvas) {
        val compoundDrawables = compoundDrawables
        val leftDrawable = compoundDrawables[0]
        val rightDrawable = compoundDrawables[2]

        if (leftDrawable != null || rightDrawable != null) {
            val textWidth = paint.measureText(text.toString())
            val drawablePadding = compoundDrawablePadding
            var drawableWidth = 0
            // When both side drawables are present, only the left one's width counts toward the
            // centred body.
            if (leftDrawable != null) {
                drawableWidth = leftDrawable.intrinsicWidth
            } else if (rightDrawable != null) {
                drawableWidth = rightDrawable.intrinsicWidth
            }

            val bodyWidth = textWidth + drawableWidth + drawablePadding
            // width minus bodyWidth is a float, because measureText returns one, so half-pixel
            // offsets are kept.
            canvas.translate(((width - bodyWidth) / 2).toFloat(), 0f)
        }

        super.onDraw(canvas)
    }
}
