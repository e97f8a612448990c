package py

// The Kotlin standard library's Unit under its shrunken name.
typealias k_2 = Unit
