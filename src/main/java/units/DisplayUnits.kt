package units

import android.content.Context
import app.calendar.ModelConverters

/** Conversions from dp to pixels. */
object DisplayUnits {
    /** By the system display density. */
    @JvmStatic
    fun dpToPxSystem(dp: Int): Int = ModelConverters.dpToPxSystem(dp)
}

/** By the context's display metrics. */
fun Int.dpToPx(context: Context): Int = ModelConverters.dpToPx(this, context)
