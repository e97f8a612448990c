package strings

import java.util.Locale

/**
 * Null-safe string checks and small builders the screens and mappers share.
 */
object StringUtils {

    /** True for null, empty or whitespace-only text. */
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text == null || text.isBlank()

    @JvmStatic
    fun isNullOrBlank(text: CharSequence?): Boolean = isBlank(text)

    @JvmStatic
    fun isNullOrEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()

    /** The text itself, or null when it is blank. */
    @JvmStatic
    fun nullIfBlank(text: String?): String? = if (isBlank(text)) null else text

    /** The text with its first letter in upper case. */
    @JvmStatic
    fun capitalize(text: String): String =
        text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

    @JvmStatic
    fun concat(first: String, second: String?): String = first + second
}
