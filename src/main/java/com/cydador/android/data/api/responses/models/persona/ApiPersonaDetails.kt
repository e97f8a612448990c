package com.cydador.android.data.api.responses.models.persona

import com.cydador.android.data.api.responses.models.questions.ApiQuestion
import java.util.Date
import app.membership2.DatedEntries
import wb.b_2

data class ApiPersonaDetails(
    @b_2("detailsLastUpdated")
    var detailsLastUpdated: Date? = null,
    @b_2("requiredInfo")
    var requiredInfo: List<ApiQuestion>? = null,
) {
    fun toDomain(): DatedEntries =
        DatedEntries(
            date = detailsLastUpdated,
            entries = requiredInfo?.mapNotNull {
                it.toDomain()
            },
        )

    override fun toString() = "██"
}
