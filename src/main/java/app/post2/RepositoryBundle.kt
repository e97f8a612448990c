/*
 * Groups the calendar, storage and content APIs that PostLoadingFlow reads.
 */
package app.post2

import api.CalendarApi2
import api.ContentApi
import api.StorageApi

class RepositoryBundle(val repository: CalendarApi2, val settings: StorageApi, val generator: ContentApi)
