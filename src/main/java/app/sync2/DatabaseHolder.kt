/*
 * Holds one StorageApi, which CompletionConsumer clears through this holder.
 */
package app.sync2

import api.StorageApi

class DatabaseHolder(val database: StorageApi)
