package app.models2

import com.cydador.android.data.api.responses.models.questions.ApiQuestion
import java.util.Date
import wb.b_2

/** DTO for a user's required info */
data class RequiredInfoStatus(
    @b_2("forceRequiredInfoUpdate") var forceRequiredInfoUpdate: Date? = null,
    @b_2("requiredInfo") var requiredInfo: List<ApiQuestion>? = null
)
