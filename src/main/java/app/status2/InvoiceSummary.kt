/*
 * Shorter invoice record with number, title and customer name, whose status is mutable like
 * Invoice's.
 */
package app.status2

data class InvoiceSummary(
    val number: String?, val title: String?, val customerName: String?,
    val reference: String?, var status: InvoiceStatus?
) {
    override fun toString(): String = "██"
}
