/*
 * Turns a string t into a cx.v_2<String> for GroupCreator's chain, calling the owner's
 * PaymentApi.chargePayment only when the group has an id or a name.
 */
package app.group

import app.chat.model.GroupActivity
import app.chat.model.GroupActivityType

class GroupCreateMapper(
    private val owner: GroupCreator,
    private val groupId: String?, private val groupName: String?,
    private val sourceId: String, private val sourceName: String?, private val create: Boolean,
    private val members: List<String>, private val displayName: String?)
    : ix.h_2<String, cx.v_2<String>> {

    override fun apply(t: String): cx.v_2<String> {
        // With both groupId and groupName null, no charge call is made and t is wrapped in tx.q_2
        // as is.
        return if (groupId == null && groupName == null) {
            tx.q_2(t)
        } else {
            // A CREATE_GROUP activity with members and displayName is sent only when create is
            // true.
            owner.groupService.chargePayment(sourceId, sourceName, t, groupId, groupName,
                    if (create)
                        GroupActivity(GroupActivityType.CREATE_GROUP, members, displayName)
                    else null)
                    .s(t)
        }
    }
}
