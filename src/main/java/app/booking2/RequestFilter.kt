package app.booking2

import app.billing.InvoiceStatus

// Enum für Filteroptionen
enum class RequestFilter {
    OUTSTANDING,
    PAID,
    DECLINED;

    /**
     * This when is exhaustive, so a new constant fails to compile until it is mapped here.
     */
    fun toDomainPaymentRequestsFilter(): InvoiceStatus {
        return when (this) {
             OUTSTANDING -> InvoiceStatus.OUTSTANDING
             PAID -> InvoiceStatus.PAID
             DECLINED -> InvoiceStatus.DECLINED
        }
    }
}
