/*
 * The kinds that the type field of a Transaction can hold.
 */
package app.status2

enum class TransactionType {
    PAYIN, PAYOUT, TRANSFER
}
