package qy

// The Kotlin standard library's List.last() under its shrunken name.
fun <T> List<T>.q(): T = last()

fun IntArray.q(): Int = last()
