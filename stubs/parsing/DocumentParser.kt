// Stand-in for jsoup's Parser under the readable name link.preview gives it: the tree builder a
// fetched page is parsed with.
package parsing

import markup.DocumentBuilder

class DocumentParser(val treeBuilder: DocumentBuilder)
