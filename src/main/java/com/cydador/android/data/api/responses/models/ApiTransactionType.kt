/*
 * Transaction kinds Gson reads from the JSON type field, matched by exact name.
 */
package com.cydador.android.data.api.responses.models

import com.google.gson.annotations.SerializedName

enum class ApiTransactionType {
    @SerializedName("PAYIN")
    PAYIN,
    @SerializedName("PAYOUT")
    PAYOUT,
    @SerializedName("TRANSFER")
    TRANSFER
}
