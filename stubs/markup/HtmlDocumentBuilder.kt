// Stand-in for jsoup's HtmlTreeBuilder under the readable name link.preview gives it: parses HTML with
// the served jsoup HTML parser.
package markup

import org.jsoup.nodes.Document
import org.jsoup.parser.Parser
import parsing.DocumentParser
import java.io.Reader

class HtmlDocumentBuilder : DocumentBuilder() {
    override fun parse(input: Reader, baseUri: String, parser: DocumentParser): Document =
        Parser.htmlParser().parseInput(input, baseUri)
}
