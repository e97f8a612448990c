/*
 * Records one money movement between a payer and a payee, with amount, bank account, creation and
 * settlement dates, type and transfer status.
 */
package app.status2

import java.util.Date

/**
 * Only the first six parameters default to null, so createdAt through externalId must always be
 * supplied, and scale is a non-null Int.
 */
data class Transaction(
    val payer: Customer? = null, val payee: Customer? = null,
    val reference: String? = null, val description: String? = null, val amount: Money? = null,
    val bankAccount: BankAccount? = null, val createdAt: Date?, val settledAt: Date?,
    val currency: String?, val iban: String?, val scale: Int,
    val type: TransactionType?, val narrative: String?, val status: TransferStatus?, val externalId: String?
) {
    override fun toString(): String = "██"
}
