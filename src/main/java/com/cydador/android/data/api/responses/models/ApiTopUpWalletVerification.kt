package com.cydador.android.data.api.responses.models

import app.status2.ClientCredentials
import app.status2.PaymentStatus
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Some JSON keys differ from property names, such as payinCardId and securemodeUrl, and Gson
 * matches on the annotation strings, not the property names.
 */
data class ApiTopUpWalletVerification(
    @JsonKey("provider") val provider: String? = null,
    @JsonKey("id") val id: String? = null,
    @JsonKey("payinCardId") val payInCardId: String? = null,
    @JsonKey("currency") val currency: String? = null,
    @JsonKey("amount") val amount: String? = null,
    @JsonKey("feeCurrency") val feeCurrency: String? = null,
    @JsonKey("feeAmount") val feeAmount: String? = null,
    @JsonKey("status") val status: PaymentStatus?,
    @JsonKey("message") val message: String? = null,
    @JsonKey("securemodeUrl") val secureModeUrl: String? = null,
    @JsonKey("secureModeReturnUrl") val secureModeReturnUrl: String? = null,
) {
    /**
     * Ten of the eleven fields are passed positionally, so their order must follow
     * ClientCredentials' parameter order.
     */
    fun toDomain() =
        ClientCredentials(
            provider,
            id,
            payInCardId,
            currency,
            amount,
            feeCurrency,
            feeAmount,
            message,
            secureModeUrl,
            secureModeReturnUrl
        )

    override fun toString(): String {
        return "██"
    }
}
