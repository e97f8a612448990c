/*
 * Wraps the record list in rx.p_2 and applies GroupMemberSyncMapper, whose action updates status
 * under this groupId.
 */
package app.group

import forms.Record

class GroupSyncMapper(val owner : GroupSyncContext, val groupId: String) : ix.h_2<List<Record>, Any> {

    override fun apply(list: List<Record>): Any {
        return rx.p_2(list)
                .i(GroupMemberSyncMapper(this), false, Int.MAX_VALUE)
                .t()
    }
}
