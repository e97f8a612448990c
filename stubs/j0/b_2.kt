// AndroidX core's LinkifyCompat under its shrunken name; hands on to the served class.
package j0

import android.widget.TextView
import androidx.core.text.util.LinkifyCompat

object b_2 {
    /** addLinks(text, mask) */
    @JvmStatic
    fun c(text: TextView, mask: Int): Boolean = LinkifyCompat.addLinks(text, mask)
}
