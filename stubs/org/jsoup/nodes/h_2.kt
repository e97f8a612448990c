// jsoup's Element under its shrunken name (link.preview's fetch): the served org.jsoup.nodes.Element.
package org.jsoup.nodes

typealias h_2 = Element
