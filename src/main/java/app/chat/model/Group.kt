/*
 * Mutable chat group record whose toString hides every field value behind a fixed string.
 */
package app.chat.model

import forms.Record

data class Group(
        var id: String?,
        var owner: UserProfile?,
        var members: List<GroupMember>?,
        var name: String?,
        var settings: Record?,
        var avatarUrl: String?) {
    override fun toString() = "\u2588\u2588"
}
