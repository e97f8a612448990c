/*
 * Wraps one StorageApi, exposed as database, for writing callers.
 */
package app.sync2

import api.StorageApi

class WriteDatabaseHolder(val database: StorageApi)
