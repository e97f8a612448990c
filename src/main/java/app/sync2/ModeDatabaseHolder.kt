package app.sync2

import api.StorageApi

// The variant does not affect the stored database
class ModeDatabaseHolder(val database: StorageApi, variant: Int)
