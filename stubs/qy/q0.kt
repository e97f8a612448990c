package qy

// The Kotlin standard library's Iterable.filterNotNull() under its shrunken name.
fun <T : Any> Iterable<T?>.q0(): List<T> = filterNotNull()
