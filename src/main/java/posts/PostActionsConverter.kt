package posts

import auth2.TokenStore

/**
 * Tells the item state resolver whether group lookups can be made: with no access token stored
 * the app has no session to query with.
 */
class PostActionsConverter(private val tokenStore: TokenStore, private val interests: api.ZoneApi? = null) {
    fun isOffline(): Boolean = tokenStore.getAccessToken() == null

    /** A user without an access token of their own browses as a visitor. */
    fun isVisitor(): Boolean = isOffline()

    /** The interests to choose from (the categories chooser builds this over the interests source). */
    fun fetchInterests(): cx.v_2<Set<app.model14.Text>> = interests!!.getZones()
}
