package com.cydador.android.data.api.responses.models.post

import content.Entry
import wb.b_2

data class ApiPollSummaryResponse(
        @b_2("answer") val answer: String?,
        @b_2("respondent") val respondent: ApiPollSummaryPersona?
) {
    fun toDomain(): Entry {
        // Throws NullPointerException when respondent is null, while answer may stay null.
        return Entry(answer, respondent!!.toDomain())
    }

    override fun toString() = "\u2588\u2588"
}
