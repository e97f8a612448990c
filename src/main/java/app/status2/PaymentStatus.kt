/*
 * The lifecycle states that the status field of a PaymentRecord can take.
 */
package app.status2

enum class PaymentStatus {
    CREATED, SUCCEEDED, FAILED
}
