/*
 * Pairs a user profile with the kind of change that happened to it.
 */
package app.chat.model

data class GroupEvent(
        var changeType: GroupEventType?,
        var user: UserProfile?
) {
    override fun toString() = "\u2588\u2588"
}
