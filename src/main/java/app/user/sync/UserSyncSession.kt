package app.user.sync

import app.api.CurrentUserApi
import app.local.dao.UserDao
import app.resource.ScreenState
import explore.sync.DataSource

/**
 * Holds the user API, the user DAO and the [ScreenState] used when syncing the current user.
 */
class UserSyncSession(
    source: CurrentUserApi, 
    handler: UserDao, 
    val remoteSource: ScreenState
) : DataSource(
    source, 
    handler
)
