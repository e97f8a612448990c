package iz

// Stands in for the Kotlin standard library's CharSequence functions (StringsKt) under a shrunken
// name: Z() is trim(), U() split() in its default-argument form (mask 2 leaves ignoreCase at false,
// mask 4 limit at 0), A() contains(ignoreCase).
object l_2 {
    @JvmStatic
    fun Z(text: CharSequence): CharSequence = text.trim()

    @JvmStatic
    fun U(text: CharSequence, delimiters: Array<String>, ignoreCase: Boolean, limit: Int, mask: Int): List<String> =
        text.split(
            *delimiters,
            ignoreCase = if (mask and 2 != 0) false else ignoreCase,
            limit = if (mask and 4 != 0) 0 else limit
        )

    @JvmStatic
    fun A(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}
