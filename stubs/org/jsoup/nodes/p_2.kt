// jsoup's XmlDeclaration (as built new) under its shrunken name (link.preview's fetch): the served org.jsoup.nodes.XmlDeclaration.
package org.jsoup.nodes

typealias p_2 = XmlDeclaration
