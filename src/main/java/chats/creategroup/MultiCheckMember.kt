/*
 * Row data for a selectable member; MemberClickHandler flips selected in place.
 */
package chats.creategroup

data class MultiCheckMember(
        val userId: String? = null,
        val name: String?,
        val photoUrl: String?,
        val subtitle: String? = "",
        var selected: Boolean = false
)
