package qy

// The Kotlin standard library's Iterable.toList() under its shrunken name.
fun <T> Iterable<T>.z0(): List<T> = toList()
