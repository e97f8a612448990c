/*
 * Card details where expiryYear and active are non-null, unlike the nullable text fields.
 */
package app.status2

data class PaymentCard(
    val number: String?, val holder: String?, val issuer: String?,
    val scheme: String?, val last4: String?, val expiryYear: Int, val active: Boolean
) {
    override fun toString(): String = "██"
}
