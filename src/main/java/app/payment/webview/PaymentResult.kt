/*
 * Holds one parsed payment result.
 */
package app.payment.webview

data class PaymentResult(
    val message: String?,
    val sha1Hash: String?,
    val orderId: String?,
    val amount: String?,
    val timestamp: String?,
    val resultCode: Int,
    val authCode: String?,
    val pasRef: String?,
    val merchantId: String?
) {
    /**
     * Returns a fixed string, so logging a result never prints its fields.
     */
    override fun toString(): String = "\u2588\u2588"
}
