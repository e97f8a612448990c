/*
 * Holds the statuses list from the JSON reply as ApiCydadorStatus models, or null if the key is
 * missing.
 */
package com.cydador.android.data.api.responses

import com.cydador.android.data.api.responses.models.status.ApiCydadorStatus
import com.google.gson.annotations.SerializedName

data class HomeCydadorStatusResponse(
    @SerializedName("statuses")
    val statuses: List<ApiCydadorStatus>?
) {
    override fun toString() = "\u2588\u2588"
}
