package com.cydador.android.data.api.responses.models.post

import content.Attachment
import com.google.gson.annotations.SerializedName

data class ApiPollSummaryPersona(
        @SerializedName("alias") val alias: String?,
        @SerializedName("id") val id: String?
) {
    /**
     * Both fields pass through unchanged, nulls included, with no defaults.
     */
    fun toDomain() = Attachment(alias, id)

    override fun toString() = "\u2588\u2588"
}
