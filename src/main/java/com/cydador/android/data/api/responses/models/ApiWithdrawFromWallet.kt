package com.cydador.android.data.api.responses.models

import com.google.gson.annotations.SerializedName
import app.status2.PaymentRecord
import app.status2.PaymentStatus

/**
 * status is the only property without a default, so Kotlin callers must pass it explicitly, even
 * as null.
 */
data class ApiWithdrawFromWallet(
    @SerializedName("provider") val provider: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("payoutAccountId") val payoutAccountId: String? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("amount") val amount: String? = null,
    @SerializedName("feeCurrency") val feeCurrency: String? = null,
    @SerializedName("feeAmount") val feeAmount: String? = null,
    @SerializedName("status") val status: PaymentStatus?,
    @SerializedName("message") val message: String? = null,
) {
    /**
     * A fixed constant replaces the generated field listing, so printing a response shows none of
     * its values.
     */
    override fun toString() = "\u2588\u2588"
    fun toDomain() = PaymentRecord(
         id = provider,
         payerName = id,
         payeeName = payoutAccountId,
         amount = currency,
         currency = amount,
         description = feeCurrency,
         reference = feeAmount,
         status = status,
         failureReason = message,
    )
}
