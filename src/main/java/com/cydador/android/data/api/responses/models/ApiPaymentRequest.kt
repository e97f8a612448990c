package com.cydador.android.data.api.responses.models

import com.cydador.android.data.local.data.model.payments.LocalPaymentRequest
import app.status2.InvoiceStatus
import currency.Currency2
import java.util.Date
import com.google.gson.annotations.SerializedName as JsonKey

data class ApiPaymentRequest(
    @JsonKey("postId") val postId: String?,
    @JsonKey("cydadorName") val cydadorName: String?,
    @JsonKey("payer") val payer: String?,
    @JsonKey("payerId") val payerId: String?,
    @JsonKey("amount") val amount: Int,
    @JsonKey("currency") val currency: String?,
    @JsonKey("requestedAt") val requestedAt: Date?,
    @JsonKey("updatedAt") val updatedAt: Date?,
    @JsonKey("status") val status: InvoiceStatus?,
    @JsonKey("postUri") val postUri: String?,
    @JsonKey("title") val title: String?,
    @JsonKey("description") val description: String?,
) {
    /**
     * Only postId, cydadorName, currency and status are carried over; payer, amount, dates, postUri,
     * title and description are dropped.
     */
    fun toLocal(): LocalPaymentRequest = LocalPaymentRequest(
        postId = postId,
        cydadorId = cydadorName,
        currency = currency,
        // Unknown currency codes fall back to the raw code as the symbol
        currencySymbol = currency?.let { code -> try { Currency2.valueOf(code).symbol } catch (e : IllegalArgumentException) { code } },
        status = status,
    )

    override fun toString(): String {
        // Returns a fixed string, so no field value ever reaches logs or string templates through
        // toString.
        return "██"
    }
}
