package app.configuration

/**
 * The app configuration that the foreground check reads: the settings data class.
 */
typealias Configuration = app.settings.AppSettings
