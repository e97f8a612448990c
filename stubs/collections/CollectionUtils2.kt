// Kotlin's collection helpers (CollectionsKt) under a readable name: hands on to the standard library.
package collections

object CollectionUtils2 {
    @JvmStatic
    fun <T> toSet(items: Iterable<T>): Set<T> = items.toSet()
}
