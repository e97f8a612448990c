// jsoup's Comment under its shrunken name (link.preview's fetch): the served org.jsoup.nodes.Comment.
package org.jsoup.nodes

typealias d_2 = Comment
