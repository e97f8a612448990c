/*
 * Orders strings with String.CASE_INSENSITIVE_ORDER, so "abc" and "ABC" compare equal.
 */
package selection

class CaseInsensitiveKeyComparator(comparator: Comparator<out String>) : Comparator<String> {
    override fun compare(lhs: String, rhs: String): Int {
        return String.CASE_INSENSITIVE_ORDER.compare(lhs, rhs)
    }
}
