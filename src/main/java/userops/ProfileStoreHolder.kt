/*
 * Holds one CalendarRemoteSource and exposes it unchanged as the store property.
 */
package userops

import api.CalendarRemoteSource

class ProfileStoreHolder(val store: CalendarRemoteSource)
