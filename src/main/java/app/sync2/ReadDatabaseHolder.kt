/*
 * Wraps one StorageApi, exposed as database, for reading callers.
 */
package app.sync2

import api.StorageApi

class ReadDatabaseHolder(val database: StorageApi)
