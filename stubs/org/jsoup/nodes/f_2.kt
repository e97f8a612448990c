// jsoup's Document under its shrunken name (link.preview's fetch): the served org.jsoup.nodes.Document.
package org.jsoup.nodes

typealias f_2 = Document
