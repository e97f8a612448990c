package qy

// The Kotlin standard library's Iterable.toSet() under its shrunken name.
fun <T> Iterable<T>.C0(): Set<T> = toSet()
