package app.sync

import api.CydadorApi
import api.StorageApi

/**
 * Pairs the remote CydadorApi with the local StorageApi, and FlagCommitCallable writes only through
 * remoteSource.
 */
class DataSourcePair(val remoteSource: CydadorApi, val localStore: StorageApi)
