// jsoup's XmlDeclaration (the declaration a document starts with) under its shrunken name (link.preview's fetch): the served org.jsoup.nodes.XmlDeclaration.
package org.jsoup.nodes

typealias k_2 = XmlDeclaration
