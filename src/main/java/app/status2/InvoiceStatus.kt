/*
 * The three values that an invoice status field can hold in Invoice and InvoiceSummary.
 */
package app.status2

enum class InvoiceStatus { OUTSTANDING, PAID, DECLINED }
