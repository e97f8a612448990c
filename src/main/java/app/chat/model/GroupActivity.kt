/*
 * Records one activity in a group, with the affected user IDs and optional text.
 */
package app.chat.model

data class GroupActivity(
        val type: GroupActivityType?,
        val userIds: List<String>?,
        val text: String? = null
) {
    override fun toString() = "\u2588\u2588"
}
