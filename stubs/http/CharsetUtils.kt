// Stand-in for the parts of jsoup's DataUtil that link.preview's fetch uses (the served ones are
// package-private): the charset of a content type, a charset name checked against the JVM's, and a
// byte order mark's charset (hasOffset: one leading character to skip after decoding).
package http

import java.nio.charset.Charset
import java.nio.charset.IllegalCharsetNameException
import java.util.Locale
import java.util.regex.Pattern

object CharsetUtils {
    val charsetPattern: Pattern = Pattern.compile("(?i)\\bcharset=\\s*(?:[\"'])?([^\\s,;\"']*)")

    class ByteOrderMark(val charset: String, val hasOffset: Boolean)

    /** The charset a content type such as "text/html; charset=ISO-8859-1" names, or null. */
    fun charsetFromContentType(contentType: String?): String? {
        if (contentType == null) return null
        val m = charsetPattern.matcher(contentType)
        return if (m.find()) validCharset(m.group(1).trim().replace("charset=", "")) else null
    }

    /** The name as given or upper-cased when the JVM supports it, else null. */
    fun validCharset(cs: String?): String? {
        if (cs.isNullOrEmpty()) return null
        val name = cs.trim().replace(Regex("[\"']"), "")
        return try {
            when {
                Charset.isSupported(name) -> name
                Charset.isSupported(name.uppercase(Locale.ENGLISH)) -> name.uppercase(Locale.ENGLISH)
                else -> null
            }
        } catch (e: IllegalCharsetNameException) {
            null
        }
    }
}
