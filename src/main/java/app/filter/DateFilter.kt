/*
 * Keeps notifications created at or after the profile's createdAt, and keeps all of them when that
 * date is null.
 */
package app.filter

import notification.Notification2
import user.UserProfile

object DateFilter : ix.c_2<List<Notification2>, UserProfile, List<Notification2>> {

    override fun a(responses: List<Notification2>, endpoint: UserProfile): List<Notification2> {
        // A notification whose createdAt is null is dropped whenever the profile date is set.
        return responses.filter { r -> endpoint.createdAt?.let { d -> r.createdAt == d || r.createdAt?.after(d) == true } ?: true }
    }
}
