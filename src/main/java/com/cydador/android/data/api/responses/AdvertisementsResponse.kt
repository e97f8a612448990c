/*
 * Gson reads the JSON key advertsResponse into advertisements, which is null when that key is
 * missing.
 */
package com.cydador.android.data.api.responses

import com.cydador.android.data.api.responses.models.ApiAdvertisement
import com.google.gson.annotations.SerializedName

data class AdvertisementsResponse(
        @SerializedName("advertsResponse")
        val advertisements: List<ApiAdvertisement>?
)
