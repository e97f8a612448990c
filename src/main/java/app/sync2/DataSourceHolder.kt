/*
 * Pairs a StorageApi with a FileUploadApi, and KeyedLookupMapper reads only its database.
 */
package app.sync2

import api.FileUploadApi
import api.StorageApi

class DataSourceHolder(val database: StorageApi, val cache: FileUploadApi)
