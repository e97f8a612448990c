package iz

// The Kotlin standard library's String.removeSuffix() under its shrunken name.
fun String.Q(suffix: CharSequence): String = removeSuffix(suffix)
