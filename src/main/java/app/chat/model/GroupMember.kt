/*
 * Member entry in a chat group; only userId and role lack defaults, and the three flags default to
 * false.
 */
package app.chat.model

data class GroupMember(
        var userId: String?,
        var displayName: String? = null,
        var role: String?,
        var photoUrl: String? = null,
        var admin: Boolean = false,
        var muted: Boolean = false,
        val blocked: Boolean = false
) {
    override fun toString() = "\u2588\u2588"
}
