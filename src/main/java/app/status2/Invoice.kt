/*
 * Invoice value whose status is a var, so changing it also changes the generated equals and
 * hashCode.
 */
package app.status2

import app.event.Event

data class Invoice(
    val reference: String?, val customer: Event?, val currency: String?,
    val note: String?, var status: InvoiceStatus?
) {
    override fun toString(): String = "██"
}
