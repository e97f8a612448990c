package app.util

/** The padoq tile menu's name for what leaving a padoq needs (its store and its persona service). */
typealias RepositoryPair = u00.Dependencies
