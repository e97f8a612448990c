/*
 * Gson-mapped poll option summary that converts into one of two domain shapes: a survey question
 * (Category) built from its per-response entries, or a vote option (Item) with count, fraction and
 * voter attachments. Null fields fall back to an empty string, zero or an empty list.
 */
package com.cydador.android.data.api.responses.models.post

import content.Category
import content.Item
import com.google.gson.annotations.SerializedName

data class ApiPollSummaryOption(
        @SerializedName("label") val label: String?,
        @SerializedName("responses") val responses: List<ApiPollSummaryResponse>?,
        @SerializedName("voters") val voters: List<ApiPollSummaryPersona>?,
        @SerializedName("count") val count: Int?,
        @SerializedName("percentage") val percentage: Int?
) {
    fun toSurveySummaryQuestion(): Category {
        val entries = responses?.map { it.toDomain() } ?: emptyList()
        return Category(label ?: "", entries)
    }

    fun toVoteSummaryOption(): Item {
        // The fourth constructor parameter keeps its default value.
        return Item(
                label ?: "",
                count ?: 0,
            (percentage ?: 0).div(100.0),
                attachments = voters?.map { it.toDomain() } ?: emptyList()
        )
    }

    override fun toString() = "\u2588\u2588"
}
