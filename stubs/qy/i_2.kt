package qy

// Stands in for the Kotlin standard library's collection helpers (CollectionsKt) under a shrunken
// name: L() is collectionSizeOrDefault().
object i_2 {
    @JvmStatic
    fun L(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}
