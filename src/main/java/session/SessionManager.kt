package session

import api.ProfileApi

/**
 * The signed-in session's push side: refresh re-reads the push topic settings and subscribes to
 * them (the notification repository's loadProfile), as sign-in does when topics are switched on.
 */
class SessionManager(val profiles: ProfileApi) {
    fun refresh(): cx.a_2 = profiles.loadProfile()
}
