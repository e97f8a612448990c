/*
 * Holds a CalendarRemoteSource, exposed as preferences, for its callers.
 */
package app.sync2

import api.CalendarRemoteSource

class PreferencesHolder(val preferences: CalendarRemoteSource)
