package app.group

import api.OrderApi
import api.PaymentApi
import app.chat.model.GroupActivity
import app.chat.model.GroupActivityType

class GroupCreator(val groupRepository: OrderApi,
                   val groupService: PaymentApi) {

    /**
     * displayName defaults to an empty string. With create set, CREATE_GROUP goes to placeOrder,
     * and also to chargePayment when groupId or groupName is given.
     */
    fun createGroup(sourceId: String, users: List<String>, displayName: String? = "", create: Boolean,
                    groupId: String? = null, groupName: String? = null, sourceName: String? = null): cx.v_2<String> {
        return groupRepository.placeOrder(sourceId, users, displayName, groupId, groupName,
                if (create)
                    GroupActivity(GroupActivityType.CREATE_GROUP, users, displayName)
                else null)
                .j(GroupCreateMapper(this, groupId, groupName, sourceId, sourceName, create, users, displayName))
                .w(ey.a_2.c)
    }
}
