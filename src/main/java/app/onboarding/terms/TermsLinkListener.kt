/*
 * Passes a tapped link's url to the item's onLinkClick and returns true for every link.
 */
package app.onboarding.terms

import android.widget.TextView

class TermsLinkListener(
    private val item: TermsItemModel
) : qz.a_2.c_2 {

    override fun a(textView: TextView, url: String): Boolean {
        item.onLinkClick.invoke(url)
        return true
    }
}
