package parsing

/** Reads a whole number typed into a field; blank or non-numeric text gives null. */
object StringToIntParser {
    fun parse(text: String): Int? = text.trim().toIntOrNull()
}
