/*
 * Serializable holder for an optional PaymentConfig; toString returns a fixed string, not the
 * config.
 */
package payment.providers

data class PaymentConfigWrapper(
    val config: PaymentConfig?
) : java.io.Serializable {
    override fun toString(): String = "\u2588\u2588"
}
