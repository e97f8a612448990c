/*
 * Turns a reply summary from the API into one of four domain summary shapes, picked by the type
 * string. Lists that are missing become empty lists.
 */
package com.cydador.android.data.api.responses.models.post

import app.model4.SplitResult
import com.google.gson.annotations.SerializedName
import content.Categories
import content.Decimal
import content.Items
import content.ReplySummary

data class ApiReplySummary(
    @SerializedName("type")
    val type: String?,
    @SerializedName("mean")
    val mean: Int?,
    @SerializedName("options")
    val options: List<ApiPollSummaryOption>?,
    @SerializedName("attendees")
    val attendees: List<ApiEventSummaryPersona>?,
    @SerializedName("absentees")
    val absentees: List<ApiEventSummaryPersona>?,
) {

    /**
     * The type is compared exactly with the payload constants below. A null or unknown type takes
     * the last branch.
     */
    fun toDomain(): ReplySummary = when (type) {
        VOTE_PAYLOAD ->
            Items(options?.map { it.toVoteSummaryOption() } ?: listOf())

        // mean arrives in tenths: 45 gives 4.5 and a missing mean gives 0.0.
        RATE_PAYLOAD ->
            Decimal(((mean ?: 0) / 10.0))

        SURVEY_PAYLOAD ->
            Categories(options?.map { it.toSurveySummaryQuestion() } ?: listOf())

        EVENT_PAYLOAD ->
            SplitResult(
                attendees?.map { it.toEventSummaryPersona() } ?: listOf(),
                absentees?.map { it.toEventSummaryPersona() } ?: listOf()
            )

        else ->
            SplitResult(
                attendees?.map { it.toEventSummaryPersona() } ?: listOf(),
                absentees?.map { it.toEventSummaryPersona() } ?: listOf()
            )
    }

    companion object {
        const val VOTE_PAYLOAD = "VoteSummaryPayload"
        const val RATE_PAYLOAD = "RatingSummaryPayload"
        const val SURVEY_PAYLOAD = "SurveySummaryPayload"
        const val EVENT_PAYLOAD = "EventSummaryPayload"
    }

    override fun toString(): String {
        return "\u2588\u2588"
    }
}
