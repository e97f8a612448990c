/*
 * One payment between a named payer and payee, with the amount kept as text, a PaymentStatus and
 * an optional failure reason.
 */
package app.status2

data class PaymentRecord(
    val id: String?,
    val payerName: String?, val payeeName: String?, val amount: String?,
    val currency: String?, val description: String?, val reference: String?,
    val status: PaymentStatus?, val failureReason: String?
) {
    override fun toString(): String = "██"
}
