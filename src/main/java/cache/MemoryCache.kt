package cache

/** The build's link settings under the name the non-member padoq view builds its settings repository with. */
typealias MemoryCache = app.links.LinkConfig
