package app.colors

import android.content.Context
import androidx.core.content.ContextCompat

/** The colours of these colour resources. */
fun IntArray.resolveColors(context: Context): IntArray = IntArray(size) { ContextCompat.getColor(context, this[it]) }
