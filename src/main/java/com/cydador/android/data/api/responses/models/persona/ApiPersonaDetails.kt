package com.cydador.android.data.api.responses.models.persona

import com.cydador.android.data.api.responses.models.questions.ApiQuestion
import java.util.Date
import app.membership2.DatedEntries
import com.google.gson.annotations.SerializedName

data class ApiPersonaDetails(
    @SerializedName("detailsLastUpdated")
    var detailsLastUpdated: Date? = null,
    @SerializedName("requiredInfo")
    var requiredInfo: List<ApiQuestion>? = null,
) {
    /**
     * A null requiredInfo gives null entries, not an empty list.
     */
    fun toDomain(): DatedEntries =
        DatedEntries(
            date = detailsLastUpdated,
            entries = requiredInfo?.mapNotNull {
                it.toDomain()
            },
        )

    override fun toString() = "██"
}
