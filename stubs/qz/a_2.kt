// A link movement method library's class under its shrunken name: hands on to the served
// BetterLinkMovementMethod, with its click listener under the names the app calls.
package qz

import android.widget.TextView
import me.saket.bettermovementmethod.BetterLinkMovementMethod

open class a_2 : BetterLinkMovementMethod() {

    /** OnLinkClickListener: true when the tap was handled, false for the default handling. */
    fun interface c_2 {
        fun a(textView: TextView, url: String): Boolean
    }

    /** setOnLinkClickListener */
    fun c(listener: c_2): a_2 {
        setOnLinkClickListener { textView, url -> listener.a(textView, url) }
        return this
    }
}
