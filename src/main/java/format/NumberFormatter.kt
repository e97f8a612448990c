package format

/** The link settings under the post details screen's name (the first part of its PriceFormatter). */
typealias NumberFormatter = app.links.LinkConfig
