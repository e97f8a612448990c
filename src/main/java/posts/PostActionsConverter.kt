package posts

import app.picker.ConnectivityMonitor
import auth2.TokenStore

/**
 * The network check that ItemStateResolver asks before it looks a group up, built by the splash
 * with the session's token store. Offline is the flag that ConnectivityMonitor keeps.
 */
class PostActionsConverter(val tokenStore: TokenStore) {
    fun isOffline(): Boolean = ConnectivityMonitor.isOffline
}
