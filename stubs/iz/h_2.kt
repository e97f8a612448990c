package iz

// Stands in for the Kotlin standard library's string functions (StringsKt) under a shrunken name:
// n() is capitalize(), r() isBlank(), p() endsWith() and z() startsWith() in their default-argument
// forms (mask 2: ignoreCase left at false), q() equals(ignoreCase), t() and u() replace() of a
// char and of a string, x() startsWith(ignoreCase). Like the library's, a null argument throws.
object h_2 {
    @JvmStatic
    fun n(text: String): String = text.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }

    @JvmStatic
    fun r(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun p(text: String, suffix: String, ignoreCase: Boolean, mask: Int): Boolean =
        text.endsWith(suffix, if (mask and 2 != 0) false else ignoreCase)

    @JvmStatic
    fun q(text: String?, other: String?, ignoreCase: Boolean): Boolean = text.equals(other, ignoreCase)

    @JvmStatic
    fun t(text: String, oldChar: Char, newChar: Char, ignoreCase: Boolean): String = text.replace(oldChar, newChar, ignoreCase)

    @JvmStatic
    fun u(text: String, oldValue: String, newValue: String, ignoreCase: Boolean): String = text.replace(oldValue, newValue, ignoreCase)

    @JvmStatic
    fun x(text: String?, prefix: String?, ignoreCase: Boolean): Boolean = text!!.startsWith(prefix!!, ignoreCase)

    @JvmStatic
    fun z(text: String, prefix: String, ignoreCase: Boolean, mask: Int): Boolean =
        text.startsWith(prefix, if (mask and 2 != 0) false else ignoreCase)
}
