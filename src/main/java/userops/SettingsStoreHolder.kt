/*
 * Holds one CalendarRemoteSource and exposes it unchanged as the store property.
 */
package userops

import api.CalendarRemoteSource

class SettingsStoreHolder(val store: CalendarRemoteSource)
