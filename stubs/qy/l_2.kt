package qy

import java.util.SortedSet

// Stands in for the Kotlin standard library's JVM collection functions under a shrunken name: U()
// is filterIsInstance(Class), V() toSortedSet(Comparator).
object l_2 {
    @JvmStatic
    fun <R> U(iterable: Iterable<*>, klass: Class<R>): List<R> = iterable.filterIsInstance(klass)

    @JvmStatic
    fun <T> V(iterable: Iterable<T>, comparator: Comparator<in T>): SortedSet<T> = iterable.toSortedSet(comparator)
}
