/*
 * Bundles the account API, group sync context and credential store that
 * FirebaseCloudMessagingService.onNewToken reads when it sends a changed token.
 */
package com.cydador.android.firebase

import app.network.ErrorHandler
import app.group.GroupSyncContext
import api.AccountApi
import auth2.TokenStore

internal class FirebaseNewTokenHandler(
        errorHandler: ErrorHandler,
        val tokenApi: AccountApi,
        val tokenRepository: GroupSyncContext,
        val credentials: TokenStore
) {

    class NoRefreshAvailableException : Exception()

}
