// jsoup's NodeUtils under its shrunken name (link.preview's fetch; the served one is package-private):
// b is the parser of a node's document, an HTML parser when it has none.
package org.jsoup.nodes

import org.jsoup.parser.Parser

object m_2 {
    fun b(node: Node): Parser = node.ownerDocument()?.parser() ?: Parser.htmlParser()
}
