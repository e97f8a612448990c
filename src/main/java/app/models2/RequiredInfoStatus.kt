package app.models2

import com.cydador.android.data.api.responses.models.questions.ApiQuestion
import java.util.Date
import com.google.gson.annotations.SerializedName

/** DTO for a user's required info */
data class RequiredInfoStatus(
    @SerializedName("forceRequiredInfoUpdate") var forceRequiredInfoUpdate: Date? = null,
    @SerializedName("requiredInfo") var requiredInfo: List<ApiQuestion>? = null
)
