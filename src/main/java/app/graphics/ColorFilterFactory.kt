package app.graphics

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.ColorInt
import androidx.core.graphics.BlendModeColorFilterCompat

/** Makes colour filters that blend a colour in with a blend mode. */
object ColorFilterFactory {
    @JvmStatic
    fun create(@ColorInt color: Int, mode: BlendMode): ColorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, mode)
                    ?: PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
}
