/*
 * Wraps a CurrencyApi response and nests the outcome type, which carries an optional invoice and
 * an optional error.
 */
package app.billing

import api.CurrencyApi
import app.status2.ProviderRecord

internal class PaymentResponse(val response: CurrencyApi) {

  internal data class PaymentOutcome(
    val invoice: ProviderRecord? = null,
    val error: Throwable? = null
  ) {

    /**
     * Prints a fixed string rather than the invoice or error.
     */
    override fun toString() = "\u2588\u2588"
  }
}
