/*
 * Transaction states Gson reads from the JSON status field, matched by exact name.
 */
package com.cydador.android.data.api.responses.models

import com.google.gson.annotations.SerializedName

enum class ApiTransactionStatus {
    @SerializedName("CREATED")
    CREATED,
    @SerializedName("SUCCEEDED")
    SUCCEEDED,
    @SerializedName("FAILED")
    FAILED
}
