// Stand-in for the charset helpers of jsoup's DataUtil that link.preview's fetch reads (jsoup keeps them
// package-private): the charset that a content type names, a charset name the JVM can decode, and a
// byte order mark's charset.
package http

import java.nio.charset.Charset
import java.util.Locale
import java.util.regex.Pattern

object CharsetUtils {
    /** A content type's charset parameter; group 1 is its value. */
    val charsetPattern: Pattern = Pattern.compile("charset\\s*=\\s*[\"']?([^;,\"'\\s]+)", Pattern.CASE_INSENSITIVE)

    /** A byte order mark's charset; hasOffset: the decoded text starts with the mark, one character to skip. */
    class ByteOrderMark(val charset: String, val hasOffset: Boolean)

    /** The charset that a content type such as "text/html; charset=ISO-8859-1" names, if the JVM has it. */
    fun charsetFromContentType(contentType: String?): String? {
        val matcher = charsetPattern.matcher(contentType ?: return null)
        return if (matcher.find()) validCharset(matcher.group(1)) else null
    }

    /** The name (as given, else upper-cased) when the JVM can decode it, else null. */
    fun validCharset(cs: String?): String? {
        val name = cs?.trim()?.trim('"', '\'')
        if (name.isNullOrEmpty()) return null
        return listOf(name, name.uppercase(Locale.ROOT)).firstOrNull { runCatching { Charset.isSupported(it) }.getOrDefault(false) }
    }
}
