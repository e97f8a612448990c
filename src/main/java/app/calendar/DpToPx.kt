package app.calendar

import android.content.Context
import kotlin.math.roundToInt

/** dp in pixels on the context's display. */
fun dpToPx(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density).roundToInt()
