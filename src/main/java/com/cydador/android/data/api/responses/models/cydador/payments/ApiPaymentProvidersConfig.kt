package com.cydador.android.data.api.responses.models.cydador.payments

import com.google.gson.annotations.SerializedName
import payment.providers.PaymentProvider

data class ApiPaymentProvidersConfig(
        @SerializedName("GLOBAL_PAYMENTS")
        val globalPaymentsConfig: GlobalPayments? = null,
        @SerializedName("MANGO_PAY")
        val mangoPayConfig: MangoPay? = null
) {
    object MangoPay

    /**
     * cardStorage is the only non-nullable field; every other value is declared nullable and is
     * passed on as it is.
     */
    data class GlobalPayments(
            @SerializedName("hppFrame")
            val hppFrame: String?,
            @SerializedName("merchantDisplayName")
            val merchantDisplayName: String?,
            @SerializedName("merchantId")
            val merchantId: String?,
            @SerializedName("secret")
            val secret: String?,
            @SerializedName("merchantCallbackUri")
            val merchantCallbackUri: String?,
            @SerializedName("subAccount")
            val subAccount: String?,
            @SerializedName("productId")
            val productId: String?,
            @SerializedName("hppVersion")
            val hppVersion: String?,
            @SerializedName("cardStorage")
            val cardStorage: Boolean,
            @SerializedName("paymentMethods")
            val paymentMethods: Set<String>?,
            @SerializedName("paymentActionText")
            val paymentActionText: String?,
            @SerializedName("digitalWalletSettings")
            val digitalWalletSettings: ApiDigitalWalletSettings?
    ) {
        /**
         * Returns a fixed string, so printing or logging these settings never shows secret or any
         * other field value.
         */
        override fun toString(): String = "\u2588\u2588"
    }

    // Global Payments takes precedence; MangoPay is used only when no Global Payments config is present.
    fun toDomain(): PaymentProvider? =
        globalPaymentsConfig?.let {
            PaymentProvider.GlobalPaymentsProvider(
                    merchantId = it.hppFrame,
                    apiKey = it.merchantDisplayName,
                    apiSecret = it.merchantId,
                    endpointUrl = it.secret,
                    sandboxEndpointUrl = it.merchantCallbackUri,
                    publicKey = it.subAccount,
                    privateKey = it.productId,
                    webhookSecret = it.hppVersion,
                    sandbox = it.cardStorage,
                    supportedCurrencies = it.paymentMethods,
                    returnUrl = it.paymentActionText,
                    config = it.digitalWalletSettings?.toDomainDigitalWalletSettings()
            )
        } ?: mangoPayConfig?.let {
            PaymentProvider.MangoPayProvider
        }

    /**
     * Also fixed, so the nested configs never appear in the string form of this data class.
     */
    override fun toString(): String = "\u2588\u2588"
}
