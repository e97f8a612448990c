/*
 * Holds one CalendarRemoteSource and exposes it unchanged as the store property.
 */
package userops

import api.CalendarRemoteSource

class AccountStoreHolder(val store: CalendarRemoteSource)
