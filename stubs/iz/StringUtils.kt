package iz

// The Kotlin standard library's String.capitalize() and CharSequence.isBlank() under readable
// names beside the shrunken iz.h_2.
object StringUtils {
    @JvmStatic
    fun capitalize(text: String): String = h_2.n(text)

    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
