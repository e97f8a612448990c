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
) : NotificationHolder(accountApi) {
    /** The persona service, under the name the persona profile's loads and role updates call it by. */
    val api: ContentApi get() = service
}
