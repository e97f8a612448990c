/*
 * Exposes the store's getItems stream as a g_2 of nullable UserProfile values.
 */
package userops

import api.CalendarRemoteSource
import cx.g_2
import user.UserProfile

class ProfileStreamSource(val store: CalendarRemoteSource) {
    fun observe(): g_2<UserProfile?> = store.getItems()
}
