/*
 * Produces a v_2 of UserProfile by passing the store's current state to its cache.
 */
package userops

import api.CalendarRemoteSource
import cx.v_2
import user.UserProfile

class ProfileQueryFactory(val store: CalendarRemoteSource, i: Int) {
    fun load(): v_2<UserProfile> =
        store.getCache().i(store.getCurrentState())
}
