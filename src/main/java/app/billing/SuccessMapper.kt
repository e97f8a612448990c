package app.billing

import app.status2.ProviderRecord

/**
 * Wraps a loaded record in a successful [PaymentResponse.PaymentOutcome].
 */
internal object SuccessMapper : ix.h_2<ProviderRecord, PaymentResponse.PaymentOutcome> {

  /**
   * The error field keeps its null default; only the invoice is set.
   */
  override fun apply(invoice: ProviderRecord) =
      PaymentResponse.PaymentOutcome(
          invoice = invoice
      )
}
