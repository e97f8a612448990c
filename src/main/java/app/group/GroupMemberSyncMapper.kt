/*
 * For one record, watches and gets content by its summary, which must be non-null, then applies
 * GroupMemberSyncAction and passes UnitOnErrorMapper to .q.
 */
package app.group

import forms.Record

class GroupMemberSyncMapper(val owner : GroupSyncMapper) : ix.h_2<Record, cx.p_2<Unit>> {

    override fun apply(d: Record): cx.p_2<Unit> {
        return owner.owner.session.let { api ->
            api.watchContent(d.summary!!)
                .i(api.getContent(d.summary!!))
        }.n(GroupMemberSyncAction(this, d))
        .q(UnitOnErrorMapper).z()
    }
}
