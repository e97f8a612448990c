package app.models2

import com.cydador.android.data.api.responses.models.persona.ApiNotificationPreferences
import com.cydador.android.data.api.responses.models.questions.ApiQuestion
import wb.b_2

/** Persona profile info for a person. */
data class DraneLio(
    @b_2("alias") val alias: String? = null,
    @b_2("emailAddress") val emailAddress: String? = null,
    @b_2("details") val details: PersonaDetails? = null,
    @b_2("notificationPreferences") val notificationPreferences: ApiNotificationPreferences? = null,
    @b_2("profilePublic") val profilePublic: Boolean? = null
) {
    /**
     * detailsLastUpdated stays a raw String, and neither field has a default, so both must be
     * passed, even as null.
     */
    data class PersonaDetails(
        @b_2("detailsLastUpdated") val detailsLastUpdated: String?,
        @b_2("requiredInfo") val requiredInfo: List<ApiQuestion>?
    )
}
