package posts

import auth2.TokenStore

/**
 * Tells the item state resolver whether group lookups can be made: with no access token stored
 * the app has no session to query with.
 */
class PostActionsConverter(private val tokenStore: TokenStore) {
    fun isOffline(): Boolean = tokenStore.getAccessToken() == null
}
