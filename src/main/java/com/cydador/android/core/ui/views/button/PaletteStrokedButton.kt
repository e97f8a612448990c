/*
 * Re-colours a stroked Button from a ColorPalette. It sets the stroke of the background's first
 * state drawable and an enabled and disabled text colour pair. The background must already be a
 * StateListDrawable whose first child is a GradientDrawable, or the casts throw.
 */
package com.cydador.android.core.ui.views.button

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.widget.Button
import androidx.core.content.ContextCompat
import app.category.ColorPalette
import app.units.dpToPxSystem
import com.vitastudent.my.R

@SuppressLint("AppCompatCustomView")
class PaletteStrokedButton : Button {
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        applyPalette(ColorPalette.DEFAULT)
    }

    fun applyPalette(palette: ColorPalette) {
        val drawable = (background as StateListDrawable).constantState as DrawableContainer.DrawableContainerState
        (drawable.children[0] as GradientDrawable).setStroke(1.dpToPxSystem(), ContextCompat.getColor(context, palette.colorRes()))
        val states = arrayOf<IntArray>(intArrayOf(android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_enabled))
        // Looks up the colour by name at runtime and gets 0 if the app defines no such resource.
        // Only then is the palette's own colour used.
        val colorOverrideId = resources.getIdentifier("stroked_palette_button_text_override", "color", context.packageName)
        val textColor = if(colorOverrideId == 0) palette.colorRes() else colorOverrideId
        // Paired by position with states: enabled takes the chosen colour and disabled takes
        // disabled_grey.
        val textColors = intArrayOf(ContextCompat.getColor(context, textColor), ContextCompat.getColor(context, R.color.disabled_grey))
        setTextColor(ColorStateList(states, textColors))
    }
}
