// Stand-in for jsoup's TreeBuilder under the readable name link.preview gives it (the served one keeps
// parse package-private): builds a document from a reader.
package markup

import org.jsoup.nodes.Document
import parsing.DocumentParser
import java.io.Reader

abstract class DocumentBuilder {
    abstract fun parse(input: Reader, baseUri: String, parser: DocumentParser): Document
}
