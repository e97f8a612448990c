// androidx.core's ContextCompat under a readable second name in its shrunken package; hands on to it.
package b0

import android.content.Context
import androidx.core.content.ContextCompat

object ColorResolver {
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    fun resolve(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
