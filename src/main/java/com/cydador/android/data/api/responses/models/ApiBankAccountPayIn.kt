package com.cydador.android.data.api.responses.models

import app.status2.Quad
import com.google.gson.annotations.SerializedName

data class ApiBankAccountPayIn(
    @SerializedName("provider")
    private val provider: String?,
    @SerializedName("id")
    private val id: String?,
    @SerializedName("currency")
    private val currency: String?,
    @SerializedName("amount")
    private val amount: Int,
    @SerializedName("feeCurrency")
    private val feeCurrency: String?,
    @SerializedName("feeAmount")
    private val feeAmount: Int,
    @SerializedName("accountName")
    private val accountName: String?,
    @SerializedName("accountIban")
    private val accountIban: String?,
    @SerializedName("accountBic")
    private val accountBic: String?,
    @SerializedName("reference")
    private val reference: String?,
    @SerializedName("address")
    private val address: ApiAddress?,
) {
    /**
     * Provider, currency, amounts, fees, account name and address are not carried over; the four
     * nullable strings fill the Quad in this order.
     */
    fun toDomain():Quad =
        Quad(
            first = id,
            second = accountIban,
            third = accountBic,
            fourth = reference,
        )
}
