/*
 * The states held by Transaction.status; it has the same constant names as PaymentStatus but is a
 * separate type.
 */
package app.status2

enum class TransferStatus {
    CREATED, SUCCEEDED, FAILED
}
