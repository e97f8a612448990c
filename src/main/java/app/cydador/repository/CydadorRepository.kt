package app.cydador.repository

import api.AccountApi
import api.ContentApi
import wrapper.NotificationHolder

/**
 * The service is public so mappers like CydadorSaveMapper can call it.
 */
class CydadorRepository(
    accountApi: AccountApi?,
    val service: ContentApi
) : NotificationHolder(accountApi)
