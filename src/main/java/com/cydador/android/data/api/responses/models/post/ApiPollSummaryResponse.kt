/*
 * Gson-mapped poll response that pairs an answer with its respondent.
 */
package com.cydador.android.data.api.responses.models.post

import content.Entry
import com.google.gson.annotations.SerializedName

data class ApiPollSummaryResponse(
        @SerializedName("answer") val answer: String?,
        @SerializedName("respondent") val respondent: ApiPollSummaryPersona?
) {
    fun toDomain(): Entry {
        // Throws NullPointerException when respondent is absent, while a null answer is passed
        // through.
        return Entry(answer, respondent!!.toDomain())
    }

    override fun toString() = "\u2588\u2588"
}
