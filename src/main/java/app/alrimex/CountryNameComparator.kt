/*
 * Sorts pairs by their second element, lowercased in the default locale, so letter case does not
 * change the order.
 */
package app.alrimex

import java.util.Locale

internal class CountryNameComparator : Comparator<Pair<String, String>> {
    override fun compare(p0: Pair<String, String>, p1: Pair<String, String>) =
        p0.second.lowercase(Locale.getDefault()).compareTo(p1.second.lowercase(Locale.getDefault()))
}
