package app.config

/** The padoq tile menu's name for the clock avatars read. */
typealias ConfigReader = clock.Clock
