/*
 * Gson-mapped display options for a post, converted to FeatureFlags by passing the three required
 * booleans through in order.
 */
package com.cydador.android.data.api.responses.models.post

import app.event.FeatureFlags
import com.google.gson.annotations.SerializedName

data class ApiPostDisplay(
    @SerializedName("hideDisplayHeader") val hideDisplayHeader: Boolean,
    @SerializedName("hideDisplayFooter") val hideDisplayFooter: Boolean,
    @SerializedName("summarise") val summarise: Boolean,
    @SerializedName("allowDetails") val allowDetails: Boolean?
) {
    fun toDomain(): FeatureFlags {
        return FeatureFlags(
                hideDisplayHeader,
                hideDisplayFooter,
                summarise,
                allowDetails ?: true
        )
    }

    override fun toString() = "\u2588\u2588"
}
