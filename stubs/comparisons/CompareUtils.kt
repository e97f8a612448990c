// Kotlin's compareValues (kotlin.comparisons) under a readable name, in the form that its
// Java-style callers call it.
package comparisons

object CompareUtils {
    /** Compares two strings in natural order; null comes first. */
    @JvmStatic
    fun compareStrings(a: String?, b: String?): Int = compareValues(a, b)
}
