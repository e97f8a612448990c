/*
 * Declares payment calls: a GroupEvent status read keyed by name, format and a Long sender id,
 * charges and payment creation returning cx.a_2, a String token, a refund tied to a UserProfile,
 * and a UserProfile list paged by limit and optional offset.
 */
package api

import app.chat.model.GroupActivity
import app.chat.model.GroupEvent
import app.chat.model.UserProfile

interface PaymentApi {
    fun getPaymentStatus(name: String, format: String, senderId: Long): cx.g_2<GroupEvent>
    /**
     * customerName and activity default to null, so callers may leave them out.
     */
    fun chargePayment(senderId: String, customerId: String?, senderName: String?, senderPhone: String?, customerName: String? = null, activity: GroupActivity? = null): cx.a_2
    /**
     * Takes the same four identifiers as chargePayment, but here none may be null.
     */
    fun getPaymentToken(senderId: String, customerId: String, senderName: String, senderPhone: String): cx.v_2<String>
    fun createPayment(user: String, metadata: String?, senderName: String?, senderPhone: String?): cx.a_2
    fun sendMedia(cydadorId: String, chatId: String, userId: String, content: String): cx.a_2
    fun refundPayment(orderId: String, executionId: String?, amount: String?, order: UserProfile, location: String): cx.a_2
    fun listPayments(user: String, accountId: String, limit: Int, offset: Long?): cx.v_2<List<UserProfile>>
}
