/*
 * User profile with optional membership and status; verified defaults to true, active to false,
 * roles to an empty set, and toString hides all fields.
 */
package app.chat.model

import java.util.Date

data class UserProfile(
        var id: String?,
        var membership: GroupMember?,
        var firstName: String?,
        var lastName: String? = null,
        var birthDate: Date?,
        val verified: Boolean? = true,
        val active: Boolean = false,
        val roles: Set<String> = emptySet(),
        val status: GroupActivity? = null,
        val tags: Set<String>? = null
) {
    override fun toString() = "\u2588\u2588"
}
