/*
 * Orders conversations by display name without regard to case, lowercasing both names with the
 * default locale before passing them to CompareUtils.compareStrings.
 */
package groupmembers

import app.model7.Conversation
import comparisons.CompareUtils
import java.util.Comparator
import java.util.Locale

class CaseInsensitiveComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Both arguments must be Conversation instances or the cast throws, and a null displayName
        // compares as an empty string.
        val s1: String = (o1 as Conversation).displayName.orEmpty().lowercase(Locale.getDefault())
        val s2: String = (o2 as Conversation).displayName.orEmpty()
        return CompareUtils.compareStrings(s1, s2.lowercase(Locale.getDefault()))
    }
}
