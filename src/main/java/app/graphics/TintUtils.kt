package app.graphics

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

/** Drawable tinting. */
object TintUtils {
    /** The drawable wrapped so that tints set on it apply on every API level. */
    @JvmStatic
    fun wrap(drawable: Drawable): Drawable = DrawableCompat.wrap(drawable)
}
