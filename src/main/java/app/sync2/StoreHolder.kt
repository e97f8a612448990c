/*
 * Pairs a StorageApi with a ContentApi, and FilteredItemsMapper reads only its store.
 */
package app.sync2

import api.ContentApi
import api.StorageApi

class StoreHolder(val database: StorageApi, val store: ContentApi)
