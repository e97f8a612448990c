/*
 * Turns HTML fragments into single-line plain text: normalizeText collapses whitespace, htmlToText
 * parses markup and keeps only its text, and extractGroup normalizes one regex group taken from
 * the first match.
 */
package link.preview

import markup.DocumentBuilder
import markup.HtmlDocumentBuilder
import parsing.DocumentParser
import java.io.StringReader
import java.util.regex.Pattern

/**
 * Provides clean methods to extract text from HTML
 */
class LinkMetaParser {

    fun normalizeText(text: String): String {
        return Pattern.compile("\\s+").matcher(text).replaceAll(" ")
            .replace("\n", " ")
            .replace("\r", " ")
            .trim { it <= ' ' }
    }

    fun htmlToText(html: String): String {
        val parser: DocumentBuilder = HtmlDocumentBuilder()
        val parse = parser.parse(StringReader(html), "", DocumentParser(parser))
        return parse.text()
    }

    fun extractGroup(body: String, regex: String, group: Int): String {
        // Only the first match counts, and no match yields an empty string; for example, group 1
        // of "a(\d)" on "a1a2" gives "1".
        return normalizeText(Pattern.compile(regex).matcher(body).takeIf { it.find() }?.let {
            it.group(group)
        } ?: "")
    }

}
