/*
 * Stores a payment request row for table payment_request and builds one from an Invoice; toString
 * returns a constant string, so field values never appear in it.
 */
package com.cydador.android.data.local.data.model.payments

import app.status2.Invoice
import app.status2.InvoiceStatus

data class LocalPaymentRequest(
    val postId: String?,

    val cydadorId: String?,

    val currency: String?,

    val currencySymbol: String?,

    val status: InvoiceStatus?
) {

    override fun toString(): String {
        return "\u2588\u2588"
    }

    companion object {
        const val TABLE_NAME = "payment_request"
    }
}

/**
 * Reference becomes postId and note becomes currencySymbol; a null customer or approval leaves
 * cydadorId null.
 */
fun Invoice.toLocal(): LocalPaymentRequest {
    return LocalPaymentRequest(
        postId = this.reference,
        cydadorId = this.customer?.approval?.summary,
        currency = this.currency,
        currencySymbol = this.note,
        status = this.status
    )
}
