/*
 * Holds a currency's code, exponent and symbol as strings and copies them into a LocalCurrency.
 */
package com.cydador.android.data.api.responses.models

import com.google.gson.annotations.SerializedName
import com.cydador.android.data.local.data.model.payments.LocalCurrency

data class ApiCurrency(
    @SerializedName("code")
    var code: String?,
    @SerializedName("exponent")
    var exponent: String?,
    @SerializedName("symbol")
    var symbol: String?,
) {
    /**
     * The countryId argument is stored as paymentAccountId, so the result is tied to whatever id
     * the caller passes.
     */
    fun toLocal(countryId: String?): LocalCurrency = LocalCurrency(paymentAccountId = countryId, code = code, exponent = exponent, symbol = symbol)
}
