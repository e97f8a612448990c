package lw

// Stands in for the Kotlin standard library's character functions (CharsKt) under a shrunken name:
// k() is isWhitespace(), as the hashtag input filter drops whitespace.
object c_2 {
    @JvmStatic
    fun k(char: Char): Boolean = char.isWhitespace()
}
