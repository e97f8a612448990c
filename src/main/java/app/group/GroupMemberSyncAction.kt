package app.group

import forms.Record
import app.membership2.Group2

class GroupMemberSyncAction(private val owner: GroupMemberSyncMapper, private val event: Record) : ix.h_2<Group2, Unit> {
    /**
     * Updates order status from the record summary and the persona's id.
     */
    override fun apply(t: Group2) {
        owner.owner.owner.groupRepository.updateOrderStatus(owner.owner.groupId, event.summary!!, t.id)
    }
}
