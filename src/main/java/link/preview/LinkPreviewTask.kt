/*
 * Fetches a web page and turns it into a link preview MediaItem. call() sends a GET request and
 * picks a charset from a byte order mark, else from the response, else from a meta tag or XML
 * declaration, with UTF-8 as the default. It then parses the body into a jsoup Document. The
 * document's HTML is flattened to one line, and its meta tags are scanned for title, image and url
 * values. The page title tag and the host fill any gaps. LinkMetaParser supplies the
 * whitespace-normalizing, text and regex helpers used throughout.
 */
package link.preview

import android.net.Uri
import http.CharsetUtils
import http.WebClient
import logging.Logger
import app.mapper.Mappers
import markup.ElementTag
import markup.ParseOptions
import app.event.MediaItem
import org.jsoup.UncheckedIOException
import org.jsoup.nodes.Comment
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.nodes.XmlDeclaration
import org.jsoup.nodes.Node
import org.jsoup.nodes.m_2
import streams.LimitedInputStream
import validation.Checks
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.CharArrayReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.StringReader
import java.net.MalformedURLException
import java.net.URL
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.concurrent.Callable
import java.util.regex.Pattern

class LinkPreviewTask(
    val parser: LinkMetaParser,
    val url: String
) : Callable<MediaItem> {

    /**
     * Returns only after the response has been fetched and parsed; an IOException from the fetch
     * or the parse propagates to the caller.
     */
    @Throws(IOException::class)
    override fun call(): MediaItem {
        Logger.log("Fetching details for link: $url")
        val request = WebClient.Request()
        WebClient.Response()
        Checks.notEmpty(url, "Must supply a valid URL")
        // If encoding the URL throws for any reason, the raw string is used as it is and is
        // checked by the URL constructor below.
        val encodedUrl: String = try {
            WebClient.encodeUrl(URL(url)).toExternalForm()
        } catch (ex: Exception) {
            url
        }
        try {
            // A string that still cannot form a URL surfaces as IllegalArgumentException carrying
            // the caller's original url, not the encoded one.
            request.url(URL(encodedUrl))
        } catch (ex: MalformedURLException) {
            throw IllegalArgumentException("Malformed URL: $url", ex)
        }
        request.header("User-Agent", "Mozilla")
        request.method = org.jsoup.Connection.Method.GET
        val response = WebClient.Response.execute(request, null)
        Checks.isTrue(response.executed, "Request must be executed (with .execute(), .get(), or .post() before parsing response")
        // When the response already holds the body in memory, the body stream is replaced by a
        // fresh stream over those bytes and flagged unread, so the check below passes even if the
        // body was consumed earlier.
        if (response.byteData != null) {
            val bytes = response.byteData.array()
            response.bodyStream = ByteArrayInputStream(bytes)
            response.inputStreamRead = false
        }
        Checks.isFalse(response.inputStreamRead, "Input stream already read and parsed, cannot re-read.")
        val input = response.bodyStream
        var charsetName: String? = response.charset
        val baseUri = response.url.toExternalForm()
        // Both the sniffing parse and the full parse use the tree builder of the request's parser,
        // and that same parser object is passed into each parse call.
        val documentParser = (response.request as WebClient.Request).parser
        val charsetPattern = CharsetUtils.charsetPattern

        // parse as jsoup doc
        var doc: Document?
        if (input != null) {
            // Marking at the start lets stream.reset() rewind to the first byte after the head has
            // been sniffed, so the full parse sees the whole body.
            val stream = LimitedInputStream.wrap(input, 32768, 0)
            stream.mark(32768)

            // read the first bytes to sniff the charset
            var remaining = 5119
            val limited: BufferedInputStream = LimitedInputStream.wrap(stream, 32768, 5119)
            val readBuffer = ByteArray(5119)
            val headBytes = ByteArrayOutputStream(5119)
            // The loop copies at most 5119 bytes into headBytes. With reads of 4000 and then 2000
            // bytes, the first write takes 4000 and remaining drops to 1119; the second write
            // takes only 1119 and the loop stops. A -1 read ends the loop early for short bodies.
            while (true) {
                val read = limited.read(readBuffer)
                if (read == -1) {
                    break
                }
                if (read >= remaining) {
                    headBytes.write(readBuffer, 0, remaining)
                    break
                }
                remaining -= read
                headBytes.write(readBuffer, 0, read)
            }
            val firstBytes = ByteBuffer.wrap(headBytes.toByteArray())
            // fullyRead records whether the outer stream was at its end after the head was read;
            // when true, the sniffed document may be kept without a reparse. reset() then rewinds
            // to the mark.
            val fullyRead = stream.read() == -1
            stream.reset()

            // detect a byte order mark
            firstBytes.mark()
            val bom = ByteArray(4)
            // With fewer than four head bytes, bom is not filled and firstBytes stays at position
            // 0. When bom is filled, the rewind keeps the whole head available for the sniffing
            // decode.
            if (firstBytes.remaining() >= 4) {
                firstBytes.get(bom)
                firstBytes.rewind()
            }
            // Four-byte patterns are tried before two-byte ones, so a UTF-32 mark whose first two
            // bytes also fit a UTF-16 pattern is reported as UTF-32. Only the UTF-8 case sets
            // hasOffset.
            val byteOrderMark = if (bom[0].toInt() == 0 && bom[1].toInt() == 0 && bom[2].toInt() == -2 && bom[3].toInt() == -1
                || bom[0].toInt() == -1 && bom[1].toInt() == -2 && bom[2].toInt() == 0 && bom[3].toInt() == 0) {
                CharsetUtils.ByteOrderMark("UTF-32", false)
            } else if (bom[0].toInt() == -2 && bom[1].toInt() == -1 || bom[0].toInt() == -1 && bom[1].toInt() == -2) {
                CharsetUtils.ByteOrderMark("UTF-16", false)
            } else if (bom[0].toInt() == -17 && bom[1].toInt() == -69 && bom[2].toInt() == -65) {
                CharsetUtils.ByteOrderMark("UTF-8", true)
            } else {
                null
            }
            // A detected mark overrides any charset the response reported.
            if (byteOrderMark != null) {
                charsetName = byteOrderMark.charset
            }

            // Runs only when neither the response nor a byte order mark named a charset.
            if (charsetName == null) {
                // parse the first bytes as UTF-8 and look for a declared charset
                val sniffed: Document = try {
                    // The head is decoded as UTF-8 only to find a declared charset. The resulting
                    // document is kept only if that charset is absent, invalid or UTF-8 and the
                    // body was fully read.
                    val decoded = Charset.forName("UTF-8").decode(firstBytes)
                    if (decoded.hasArray()) {
                        // An array-backed buffer goes to the parser as a slice of its array, from
                        // its position for its remaining chars, instead of being copied into a
                        // String.
                        documentParser.treeBuilder.parse(CharArrayReader(decoded.array(), decoded.arrayOffset() + decoded.position(), decoded.remaining()), baseUri, documentParser)
                    } else {
                        documentParser.treeBuilder.parse(StringReader(decoded.toString()), baseUri, documentParser)
                    }
                } catch (ex: UncheckedIOException) {
                    // The wrapped IOException is rethrown so that call() fails with its declared
                    // IOException.
                    throw ex.cause as IOException
                }
                doc = sniffed
                var foundCharset: String? = null
                // The first meta tag that yields a value wins; within one tag, a charset parsed
                // from an http-equiv content value takes precedence over a charset attribute.
                for (meta in sniffed.select("meta[http-equiv=content-type], meta[charset]")) {
                    if (meta.hasAttr("http-equiv")) {
                        foundCharset = CharsetUtils.charsetFromContentType(meta.attr("content"))
                    }
                    if (foundCharset == null && meta.hasAttr("charset")) {
                        foundCharset = meta.attr("charset")
                    }
                    if (foundCharset != null) {
                        break
                    }
                }
                // Without a meta charset, an XML declaration at the very first node supplies its
                // encoding attribute, whether it was parsed as a declaration or as a comment that
                // holds one.
                if (foundCharset == null && sniffed.childNodeSize() > 0) {
                    val first: Node = sniffed.childNode(0)
                    val declaration: XmlDeclaration? = if (first is XmlDeclaration) {
                        first
                    } else if (first is Comment) {
                        if (first.isXmlDeclaration) first.asXmlDeclaration() else null
                    } else {
                        null
                    }
                    if (declaration != null && declaration.name().equals("xml", ignoreCase = true)) {
                        foundCharset = declaration.attr("encoding")
                    }
                }
                val validCharset = CharsetUtils.validCharset(foundCharset)
                // An absent, invalid or UTF-8 declaration keeps the sniffed document only when the
                // whole body fit in the head; otherwise doc is cleared, so the full stream is
                // reparsed as UTF-8.
                if (validCharset == null || validCharset.equals("UTF-8", ignoreCase = true)) {
                    if (!fullyRead) {
                        doc = null
                    }
                } else {
                    // Surrounding whitespace and quote characters are stripped, so a value like
                    // 'UTF-16' becomes UTF-16, and the full body is reparsed with it.
                    charsetName = validCharset.trim { it <= ' ' }.replace(Regex("[\"']"), "")
                    doc = null
                }
            } else {
                // A charset from the response or a byte order mark skips sniffing and always
                // forces a full parse.
                Checks.notEmpty(charsetName,
                    "Must set charset arg to character set of file to parse. Set to null to attempt to detect from HTML")
                doc = null
            }

            // reparse the whole stream with the detected charset
            if (doc == null) {
                if (charsetName == null) {
                    charsetName = "UTF-8"
                }
                val reader = BufferedReader(InputStreamReader(stream, charsetName), 32768)
                // Only the UTF-8 mark sets hasOffset; its decoded mark character is skipped so it
                // does not appear as text in the document.
                if (byteOrderMark != null && byteOrderMark.hasOffset) {
                    Checks.assertTrue(reader.skip(1L) == 1L)
                }
                val parsed: Document = try {
                    documentParser.treeBuilder.parse(reader, baseUri, documentParser)
                } catch (ex: UncheckedIOException) {
                    throw ex.cause as IOException
                } finally {
                    // Both streams are closed even when parsing throws.
                    stream.close()
                    response.closeStream()
                }
                val charset = Charset.forName(charsetName)
                // The document's output settings now use the decoding charset, which affects how
                // the document is serialized later.
                parsed.outputSettings().charset(charset)
                // A charset that can only decode falls back to UTF-8 for output, and the
                // document's charset declaration is rewritten to match.
                if (!charset.canEncode()) {
                    // fall back to UTF-8 and update the declared charset
                    val utf8 = Charset.forName("UTF-8")
                    parsed.updateMetaCharsetElement(true)
                    val settings = parsed.outputSettings()
                    settings.charset(utf8)
                    // Adding 1 to the ordinal of jsoup's syntax enum gives 1 for HTML output and 2
                    // for XML output.
                    val syntax = settings.syntax().ordinal + 1
                    if (syntax == 1) {
                        // For HTML, the first meta charset tag is updated, or a new one is
                        // appended to head, and every meta name=charset tag is removed.
                        val metaCharsets = parsed.select("meta[charset]")
                        val metaCharset: Node? = if (metaCharsets.isEmpty()) null else metaCharsets[0]
                        if (metaCharset != null) {
                            metaCharset.attr("charset", parsed.charset().displayName())
                        } else {
                            val head: Element? = parsed.head()
                            if (head != null) {
                                val meta: Node = Element(ElementTag.of("meta", m_2.b(head).settings() as ParseOptions), head.baseUri(), null)
                                head.appendChild(meta)
                                meta.attr("charset", parsed.charset().displayName())
                            }
                        }
                        for (nameCharset in parsed.select("meta[name=charset]")) {
                            nameCharset.remove()
                        }
                    } else if (syntax == 2) {
                        // For XML, an existing xml declaration at the first node gets the new
                        // encoding and version 1.0; otherwise a new declaration is inserted as the
                        // first child.
                        val first = parsed.childNodes()[0] as Node
                        if (first is XmlDeclaration) {
                            val declaration: XmlDeclaration = first
                            if (declaration.name() == "xml") {
                                declaration.attr("encoding", parsed.charset().displayName())
                                if (declaration.attr("version") != null) {
                                    declaration.attr("version", "1.0")
                                }
                            } else {
                                val xmlDeclaration: XmlDeclaration = XmlDeclaration("xml", false)
                                xmlDeclaration.attr("version", "1.0")
                                xmlDeclaration.attr("encoding", parsed.charset().displayName())
                                parsed.insertChildren(0, xmlDeclaration)
                            }
                        } else {
                            val xmlDeclaration: XmlDeclaration = XmlDeclaration("xml", false)
                            xmlDeclaration.attr("version", "1.0")
                            xmlDeclaration.attr("encoding", parsed.charset().displayName())
                            parsed.insertChildren(0, xmlDeclaration)
                        }
                    }
                }
                doc = parsed
            }
            // When the sniffed document was kept, the stream is closed here; on the reparse path
            // it is closed again after the finally block.
            stream.close()
        } else {
            // A response without a body stream yields an empty document at the response URL, so
            // the preview ends up with an empty title and the url and host alone.
            doc = Document(baseUri)
        }
        // The chosen charset is written back to the response, and the stream is flagged as
        // consumed before being closed.
        response.charset = doc.charset().name()
        response.inputStreamRead = true
        response.closeStream()

        // Flattening whitespace puts each tag on one line, so the dot in the regexes below matches
        // across what were line breaks.
        val normalizedHtml = parser.normalizeText(doc.html())

        // meta-attr -> value
        val metaTags = mutableMapOf(
            "title" to "",
            "image" to "",
            "url" to "",
        )

        // collect meta tags
        val imgList = ArrayList<String>()
        // Group 1 keeps everything between <meta and the first >; for <meta property="og:title"
        // content="Hi"> it is  property="og:title" content="Hi".
        Pattern.compile("<meta(.*?)>").matcher(normalizedHtml).let {
            while (it.find()) {
                val html = it.group(1)
                    .orEmpty()

                imgList.add(parser.normalizeText(html))
            }
        }

        // extract out valuable meta
        val propertyFlags = arrayOf(
            "property=\"og:",
            "property='og:",
            "name=\"og:",
            "name='og:",
            "name=\"twitter:",
            "name='twitter:",
            "name=\"",
            "name='",
            "itemprop=\"",
            "itemprop='",
        )

        // A key matches when a flag, the key and the flag's closing quote appear together.
        // property="og:title" matches as property="og: plus title plus a double quote, and the
        // bare name=" flag also matches name="title". Later tags overwrite earlier ones for the
        // same key.
        imgList.forEach { imgTag ->
            metaTags.keys.forEach { prop ->
                // check property, name and itemprop, closed by the flag's own quote
                if (propertyFlags.any {
                        val quote = if (it.contains('"')) '"' else '\''
                        imgTag.contains("$it$prop$quote")
                    }
                ) {
                    // Only a double-quoted content attribute is captured; a matching tag without
                    // one stores an empty string for that key. A captured value is then run
                    // through htmlToText.
                    metaTags[prop] = parser.htmlToText(parser.extractGroup(imgTag, "content=\"(.*?)\"", 1))
                }
            }
        }

        // fall back to the <title> tag if no meta title was found
        val title =
            if (metaTags["title"].isNullOrEmpty()) {
                // Group 2 is the text between the title tags, while group 1 only absorbs the
                // opening tag's attributes. With no title tag the result is empty, and the HTML
                // parse is skipped.
                parser.extractGroup(normalizedHtml, "<title(.*?)>(.*?)</title>", 2)
                    .let {
                        if (it == "") "" else parser.htmlToText(it)
                    }
            } else metaTags["title"]!!


        // When Mappers.nullIfBlank returns null for the meta url, the requested url is used
        // instead.
        val linkUrl = Mappers.nullIfBlank(metaTags["url"]) ?: url

        var host = doc.location()
        try {
            Uri.parse(host).host?.let {
                host = it.removePrefix("www.")
            }
        } catch (ex: Exception) {
            Logger.e(ex, "Failed to extract host from link")
        }

        // MediaItem fields carry preview data under other names: name holds the link url, path the
        // title, mimeType the host, and caption the image url, which is empty when no image meta
        // matched.
        return MediaItem(
            name = linkUrl,
            path = title,
            mimeType = host,
            caption = metaTags["image"]
        )
    }
}
