/*
 * Fills in the owner membership of each group entry in place and returns the same entries in the
 * same order.
 */
package app.group

import app.chat.model.GroupActivityType
import app.chat.model.Group as GroupEntry
import app.chat.model.GroupMember
import app.membership2.Group2

class GroupItemsMapper(private val owner : GroupSources) : ix.h_2<List<GroupEntry>, List<GroupEntry>> {

    override fun apply(items: List<GroupEntry>): List<GroupEntry> {
        return items.map {
            val membership = it.owner
            // The !! calls throw if status or userIds is null, and first() throws on an empty
            // userIds list.
            if (membership?.status?.type == GroupActivityType.LEAVE) {
                val member: Group2? = owner.session.findContent(membership!!.status!!.userIds!!.first()).b()
                // A null lookup leaves the owner's membership unchanged.
                if (member != null) {
                    it.owner?.apply {
                        this.membership = GroupMember(member.id, member.defaultName, member.customName, member.description,
                                false, true)
                    }
                }
            } else {
                // Otherwise the owner's membership becomes the entry's member with the same
                // userId, or null if no member matches.
                if (membership?.membership != null) {
                    val ownerMember = it.members?.firstOrNull { it.userId == membership.membership?.userId }
                    it.owner?.membership = ownerMember
                }
            }
            it
        }
    }
}
