package iz

// Stands in for the Kotlin standard library's string functions (StringsKt) under a shrunken name:
// n() is capitalize(), r() isBlank(), p() contains() and z() startsWith() in their default-argument
// forms (mask 2: ignoreCase left at false), q() contains(ignoreCase), t() and u() replace() of a
// char and of a string, x() startsWith(ignoreCase). Like the library's, a null argument to q() or
// x() throws.
object h_2 {
    @JvmStatic
    fun n(text: String): String = text.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }

    @JvmStatic
    fun r(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun p(text: CharSequence, other: CharSequence, ignoreCase: Boolean, mask: Int): Boolean =
        text.contains(other, if (mask and 2 != 0) false else ignoreCase)

    @JvmStatic
    fun q(text: CharSequence?, other: CharSequence?, ignoreCase: Boolean): Boolean = text!!.contains(other!!, ignoreCase)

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
