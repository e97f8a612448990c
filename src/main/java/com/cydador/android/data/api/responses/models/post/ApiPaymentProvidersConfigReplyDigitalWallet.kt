/*
 * Holds the wallet provider name and its payment token inside a GlobalPayments reply.
 */
package com.cydador.android.data.api.responses.models.post

import com.google.gson.annotations.SerializedName

data class ApiPaymentProvidersConfigReplyDigitalWallet(
    @SerializedName("provider")
    val provider: String?,
    @SerializedName("paymentToken")
    val paymentToken: String?
) {
    /**
     * Returns a fixed string so the provider and token are left out of toString output.
     */
    override fun toString(): String = "\u2588\u2588"
}
