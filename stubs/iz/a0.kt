package iz

// The Kotlin standard library's String.takeLast() under its shrunken name.
fun String.a0(n: Int): String = takeLast(n)
