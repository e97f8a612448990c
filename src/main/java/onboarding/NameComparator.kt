/*
 * Sorts Pairs by their second value as a String; any other element type fails the casts.
 */
package onboarding

import java.util.Comparator

class NameComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int =
        compareValues((o1 as Pair<*, *>).second as String, (o2 as Pair<*, *>).second as String)
}
