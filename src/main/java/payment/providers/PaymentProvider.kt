/*
 * Sealed, serializable family of payment providers, each naming itself through providerName.
 * MangoPay is a singleton with no settings. GlobalPayments holds nullable keys, endpoints,
 * currencies and a config, plus a sandbox flag.
 */
package payment.providers

sealed class PaymentProvider : java.io.Serializable {
    abstract val providerName: String
    
    object MangoPayProvider : PaymentProvider() {
        override val providerName = "MangoPay"
    }
    
    data class GlobalPaymentsProvider(
        val merchantId: String?,
        val apiKey: String?,
        val apiSecret: String?,
        val endpointUrl: String?,
        val sandboxEndpointUrl: String?,
        val publicKey: String?,
        val privateKey: String?,
        val webhookSecret: String?,
        val sandbox: Boolean,
        val supportedCurrencies: Set<String>?,
        val returnUrl: String?,
        val config: PaymentConfigWrapper?,
    ) : PaymentProvider(), java.io.Serializable {
        override val providerName = "GlobalPayments"
        
        /**
         * Overrides the generated data-class toString so that none of the key, secret or URL
         * fields appear in it.
         */
        override fun toString(): String {
            return "\u2588\u2588"
        }
    }
}
