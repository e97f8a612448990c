/*
 * Wraps the currencies list from a JSON reply; toString returns a constant, so field values never
 * print.
 */
package com.cydador.android.data.api.responses

import com.cydador.android.data.api.responses.models.ApiCurrency
import com.google.gson.annotations.SerializedName

data class CurrenciesResponse(
    @SerializedName("currencies") var currencies: List<ApiCurrency>?
) {
    override fun toString(): String = "\u2588\u2588"
}
