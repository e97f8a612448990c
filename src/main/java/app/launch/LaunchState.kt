package app.launch

/** The sign-up navigator's name for the component's CacheManager. */
typealias LaunchState = CacheManager
