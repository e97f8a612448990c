// Kotlin's compareValues (kotlin.comparisons) under its shrunken package, in the form that its
// Java-style callers call it.
package ry

object CompareUtils {
    /** Compares two values in natural order; null comes first. */
    @JvmStatic
    fun <T : Comparable<*>> compare(a: T?, b: T?): Int = compareValues(a, b)
}
