package qy

// Stands in for the Kotlin standard library's collection functions (CollectionsKt) under a shrunken
// name: Z() and a0() are first(), b0(), c0() and k0() firstOrNull(), q0() filterNotNull(), s0()
// sortedWith(), t0() and m0() minus(), z0() toList(), B0() toMutableList() and C0() toSet().
object n_2 {
    @JvmStatic
    fun <T> Z(iterable: Iterable<T>): T = iterable.first()

    @JvmStatic
    fun <T> a0(iterable: Iterable<T>): T = iterable.first()

    @JvmStatic
    fun <T> b0(iterable: Iterable<T>): T? = iterable.firstOrNull()

    @JvmStatic
    fun <T> c0(iterable: Iterable<T>): T? = iterable.firstOrNull()

    @JvmStatic
    fun <T> k0(iterable: Iterable<T>): T? = iterable.firstOrNull()

    @JvmStatic
    fun <T : Any> q0(iterable: Iterable<T?>): List<T> = iterable.filterNotNull()

    @JvmStatic
    fun <T> s0(iterable: Iterable<T>, comparator: Comparator<in T>): List<T> = iterable.sortedWith(comparator)

    @JvmStatic
    fun <T> t0(iterable: Iterable<T>, elements: Iterable<*>): List<T> {
        val other = elements.toSet()
        return iterable.filter { it !in other }
    }

    @JvmStatic
    fun <T> m0(iterable: Iterable<T>, elements: Iterable<*>): List<T> = t0(iterable, elements)

    @JvmStatic
    fun <T> z0(iterable: Iterable<T>): List<T> = iterable.toList()

    @JvmStatic
    fun <T> B0(collection: Collection<T>): MutableList<T> = collection.toMutableList()

    @JvmStatic
    fun <T> C0(iterable: Iterable<T>): Set<T> = iterable.toSet()
}
