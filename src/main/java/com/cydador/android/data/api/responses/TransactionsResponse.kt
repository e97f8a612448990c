/*
 * Gson maps the "transactions" JSON array into transactions; null if absent.
 */
package com.cydador.android.data.api.responses

import com.cydador.android.data.api.responses.models.ApiTransaction
import com.google.gson.annotations.SerializedName

data class TransactionsResponse(
    @SerializedName("transactions")
    val transactions: List<ApiTransaction>?
)
