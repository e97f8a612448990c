package app.user.sync

import app.api.CurrentUserApi
import app.local.dao.UserDao
import app.resource.Resource
import app.resource.ScreenState
import user.UserProfile
import explore.sync.DataSource

/**
 * Holds the user API, the user DAO and the [ScreenState] used when syncing the current user.
 */
class UserSyncSession(
    source: CurrentUserApi, 
    handler: UserDao, 
    val remoteSource: ScreenState
) : DataSource<cx.g_2<Resource<UserProfile>>>(
    source, 
    handler
)
