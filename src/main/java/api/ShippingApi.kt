/*
 * Declares adding an InvoiceSummary, clearing, and listing Invoice entries by InvoiceStatus.
 */
package api

import app.billing.InvoiceStatus
import app.status2.Invoice
import app.status2.InvoiceSummary

interface ShippingApi {
    fun addShipping(address: InvoiceSummary): cx.a_2
    fun clearShipping(): cx.a_2
    fun getShippingOptions(
        status: InvoiceStatus
    ): cx.g_2<List<Invoice>>
}
