/*
 * Carries profile fields for a Gson body. acceptPartnerPosts and personalDataConsent are
 * non-nullable, so every instance built in Kotlin sends an explicit true or false for both.
 */
package app.models2

import com.google.gson.annotations.SerializedName

data class ProfileRequest(
    @SerializedName("emailAddress") val emailAddress: String?,
    @SerializedName("alias") val alias: String?,
    @SerializedName("details") val details: DraneLio.PersonaDetails?,
    @SerializedName("acceptPartnerPosts") val acceptPartnerPosts: Boolean,
    @SerializedName("personalDataConsent") val personalDataConsent: Boolean,
    @SerializedName("displayName") val displayName: String?
) {
    override fun toString(): String = "██"
}
