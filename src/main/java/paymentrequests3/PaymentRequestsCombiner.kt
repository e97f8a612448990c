/*
 * Combines the invoice list and app settings into one RequestState, turning each invoice into
 * PaymentDetails built from its reference, customer, currency, note and status.
 */
package paymentrequests3

import app.booking2.PaymentDetails
import com.cydador.android.ui.pay.requests.PaymentRequestsViewModel2.RequestState
import app.mapper.toOrderDefault
import app.settings.AppSettings
import app.status2.Invoice

internal object PaymentRequestsCombiner : ix.c_2<List<Invoice>, AppSettings, RequestState> {
    override fun a(invoices: List<Invoice>, appSettings: AppSettings) =
        RequestState(invoices.map { invoice ->
            PaymentDetails(invoice.reference, invoice.customer!!.toOrderDefault(), invoice.currency, invoice.note, invoice.status!!)
        }, appSettings)
}
