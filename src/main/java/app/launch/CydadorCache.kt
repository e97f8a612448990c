package app.launch

/** The destination kept while signed out, under the name the non-member padoq view keeps its join in. */
typealias CydadorCache = CacheManager
