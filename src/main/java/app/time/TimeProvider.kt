package app.time

/** The padoq tile menu's name for the link settings the share holder and avatars read. */
typealias TimeProvider = app.links.LinkConfig
