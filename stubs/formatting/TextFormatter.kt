// AndroidX's LinkifyCompat under a readable name: format(view, mask) is addLinks, turning the
// text's web addresses (1), email addresses (2), ... into links.
package formatting

import android.widget.TextView
import androidx.core.text.util.LinkifyCompat

object TextFormatter {
    @JvmStatic
    fun format(view: TextView, mask: Int): Boolean = LinkifyCompat.addLinks(view, mask)
}
