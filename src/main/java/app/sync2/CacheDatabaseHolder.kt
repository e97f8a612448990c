/*
 * Wraps one StorageApi, exposed as database, for code that needs storage.
 */
package app.sync2

import api.StorageApi

class CacheDatabaseHolder(val database: StorageApi)
