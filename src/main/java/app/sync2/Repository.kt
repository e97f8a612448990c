/*
 * Groups a StorageApi, a CalendarRemoteSource and a ContentApi, and VisibleItemsMapper reads only
 * its store.
 */
package app.sync2

import api.CalendarRemoteSource
import api.ContentApi
import api.StorageApi

class Repository(
    val database: StorageApi,
    val preferences: CalendarRemoteSource,
    val store: ContentApi
) {
    companion object
}
