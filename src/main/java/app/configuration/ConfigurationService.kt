package app.configuration

/**
 * The build's link settings, which the settings repository is built with (as AdminPostsFragment
 * builds it from a LinkConfig).
 */
typealias ConfigurationService = app.links.LinkConfig
