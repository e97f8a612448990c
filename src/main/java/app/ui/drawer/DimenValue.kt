/*
 * Holds a dp size and converts it to pixels for a context's screen density.
 */
package app.ui.drawer

import android.content.Context

class DimenValue {
    // Int.MIN_VALUE marks an unset value
    var dp: Int = Int.MIN_VALUE

    fun toPixels(context: Context): Int {
        return when {
            dp != Int.MIN_VALUE -> {
                // 160 dpi is the baseline density. Example: 20 dp at 480 dpi gives a factor of 3.0
                // and 60 px, with fractions truncated.
                val screenDensity = context.resources.displayMetrics.densityDpi / 160.0
                dp.times(screenDensity).toInt()
            }
            else -> 0
        }
    }
}
