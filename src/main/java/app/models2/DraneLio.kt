/*
 * Maps a persona's JSON with an alias, an email, nested details and notification preferences.
 * Every field defaults to null, so the class also has a no-argument form that builds an empty
 * persona.
 */
package app.models2

import com.cydador.android.data.api.responses.models.persona.ApiNotificationPreferences
import com.cydador.android.data.api.responses.models.questions.ApiQuestion
import com.google.gson.annotations.SerializedName

/** Persona profile info for a person. */
data class DraneLio(
    @SerializedName("alias") val alias: String? = null,
    @SerializedName("emailAddress") val emailAddress: String? = null,
    @SerializedName("details") val details: PersonaDetails? = null,
    @SerializedName("notificationPreferences") val notificationPreferences: ApiNotificationPreferences? = null,
    @SerializedName("profilePublic") val profilePublic: Boolean? = null
) {
    /**
     * detailsLastUpdated is kept as a raw string and is not parsed into a date.
     */
    data class PersonaDetails(
        @SerializedName("detailsLastUpdated") val detailsLastUpdated: String?,
        @SerializedName("requiredInfo") val requiredInfo: List<ApiQuestion>?
    )
}
