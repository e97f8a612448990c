package posts

import auth2.TokenStore

/**
 * Tells the item state resolver whether group lookups can be made: with no access token stored
 * the app has no session to query with.
 */
class PostActionsConverter(private val tokenStore: TokenStore) {
    fun isOffline(): Boolean = tokenStore.getAccessToken() == null

    /** A user without an access token of their own browses as a visitor. */
    fun isVisitor(): Boolean = tokenStore.getAccessToken() == null
}
