/*
 * Holds a CalendarRemoteSource, exposed as preferences, for user-level callers.
 */
package app.sync2

import api.CalendarRemoteSource

class UserPreferencesHolder(val preferences: CalendarRemoteSource)
