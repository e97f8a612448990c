package app.ui2

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Sets a left-to-right gradient of the given colours (a palette's gradient()) as the background.
 */
fun View.setGradientBackground(@ColorRes colors: IntArray) {
    background = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT,
        colors.map { ContextCompat.getColor(context, it) }.toIntArray()
    )
}
