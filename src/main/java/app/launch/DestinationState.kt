package app.launch

/** The router's name for the component's CacheManager. */
typealias DestinationState = CacheManager
