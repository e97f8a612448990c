/*
 * Serializable provider name and currency set; toString returns a fixed string instead of the
 * field values.
 */
package payment.providers

import app.status2.Platform

data class PaymentConfig(
    val name: String?,
    val currencies: Set<Platform>?
) : java.io.Serializable {
    override fun toString(): String = "\u2588\u2588"
}
