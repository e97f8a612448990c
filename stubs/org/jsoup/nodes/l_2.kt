// jsoup's Node under its shrunken name (link.preview's fetch): the served org.jsoup.nodes.Node.
package org.jsoup.nodes

typealias l_2 = Node
