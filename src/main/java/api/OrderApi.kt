/*
 * Declares order calls over app.chat.model types, with Group imported as Group2. Most take an
 * order id and an interaction id and read, watch or change a Group2; getOrderItems lists
 * GroupMember entries, and placeOrder takes optional ids, location and GroupActivity and yields a
 * String.
 */
package api

import app.chat.model.Group as Group2
import app.chat.model.GroupActivity
import app.chat.model.GroupMember

interface OrderApi {
    fun listAllOrders(): cx.g_2<List<Group2>>
    fun getOrder(orderId: String, interactionId: String): cx.g_2<Group2>
    fun observeOrder(orderId: String, interactionId: String): cx.k_2<Group2>
    fun cancelOrder(orderId: String, reason: String): cx.a_2
    fun refundOrder(orderId: String, interactionId: String, units: Boolean): cx.a_2
    fun clearOrders(): cx.a_2
    fun addOrderItems(orderId: String, interactionId: String, items: List<String>): cx.a_2
    fun createOrder(orderId: String, items: List<String>): cx.v_2<Group2>
    fun placeOrder(orderId: String, items: List<String>, requestId: String?, orderId2: String?, location: String?, interactions: GroupActivity?): cx.v_2<String>
    fun getOrderCount(): cx.g_2<Int>
    fun watchOrder(orderId: String, interactionId: String): cx.g_2<Unit>
    fun getOrderSummary(orderId: String, interactionId: String): cx.v_2<Group2>
    /**
     * Returns nothing, unlike every other call in this interface, which all return a cx value.
     */
    fun updateOrderStatus(requestId: String, requestId2: String, orderId: String)
    fun shipOrder(orderId: String, interactionId: String, status: String, item: Boolean, grouped: Boolean): cx.a_2
    fun getOrderItems(orderId: String, interactionId: String): cx.g_2<List<GroupMember>>
}
