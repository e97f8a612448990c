package com.cydador.android.data.api.responses.models.post

import content.Attachment
import wb.b_2

data class ApiPollSummaryPersona(
        @b_2("alias") val alias: String?,
        @b_2("id") val id: String?
) {
    /**
     * Both fields pass through unchanged, nulls included, with no defaults.
     */
    fun toDomain() = Attachment(alias, id)

    override fun toString() = "\u2588\u2588"
}
