/*
 * From the fetched personas, keeps those whose id is in memberIds but not in addIds. If any
 * remain, it calls chargePayment with an ADD_MEMBER activity and chains addOrderItems for those
 * ids with .d. Otherwise it makes no API call.
 */
package app.group

import app.chat.model.GroupActivity
import app.chat.model.GroupActivityType
import app.membership2.Group2
import java.util.ArrayList

class GroupMembersUpdater(val dependencies: GroupDependencies,
                          private val memberIds: List<String>, private val addIds: List<String>,
                          private val groupId: String,
                          private val currentUserId: String, private val groupName: String,
                          private val nameResolver: (String?, List<String?>) -> String?)
    : ix.h_2<List<Group2>, cx.a_2> {

    /**
     * Members are matched and reported by their persona id, and ids already in addIds are
     * removed.
     */
    override fun apply(items: List<Group2>): cx.a_2 {
        val addMembers = ArrayList<Group2>()
        items.forEach {
            if (it.id in memberIds) {
                addMembers.add(it)
            }
        }
        // List minus drops every occurrence of an id in addIds, so matched [u1, u2, u3] with
        // addIds [u2] gives [u1, u3].
        val names = addMembers.map {
            it.id
        } - addIds
        return if (names.isNotEmpty()) {
            // nameResolver gets the current user's defaultName and the new members' names. The !!
            // throws if currentUserId or any remaining id has no matching item.
            dependencies.groupService.chargePayment(groupId, currentUserId, groupName,
                    nameResolver.invoke(items.firstOrNull { it.id == currentUserId }!!.defaultName, names.map { id ->
                        items.firstOrNull { it.id == id }!!.defaultName
                    }),
                    activity = GroupActivity(GroupActivityType.ADD_MEMBER, names))
                    .d(dependencies.groupRepository.addOrderItems(groupId, groupName, names))
        } else {
            // When nothing is left to add, nx.c_2.i is returned.
            nx.c_2.i
        }
    }
}
