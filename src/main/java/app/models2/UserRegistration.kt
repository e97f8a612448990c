/*
 * Gson model of sign-up data: identity, contact details, password, terms acceptance, interests and
 * two attribute maps. No parameter has a default, so every argument must be passed, even when it
 * is null.
 */
package app.models2

import com.google.gson.annotations.SerializedName

/**
 * attributes maps strings to strings, while clientAttributes accepts values of any type. gender
 * and location are plain strings here, unlike the typed fields in UserProfile.
 */
data class UserRegistration(
        @SerializedName("username")
      val username: String?,
        @SerializedName("gender")
      var gender: String?,
        @SerializedName("emailAddress")
        val emailAddress: String?,
        @SerializedName("phone")
        val phone: String?,
        @SerializedName("givenName")
      var givenName: String?,
        @SerializedName("familyName")
      var familyName: String?,
        @SerializedName("dateOfBirth")
        val dateOfBirth: String?,
        @SerializedName("location")
      var location: String?,
        @SerializedName("termsAccepted")
      var termsAccepted: Boolean?,
        @SerializedName("interests")
      var interests: List<String>?,
        @SerializedName("password")
      var password: String?,
        @SerializedName("displayName")
      var displayName: String?,
        @SerializedName("attributes")
        val attributes: Map<String, String>?,
        @SerializedName("clientAttributes")
        val clientAttributes: Map<String, Any>?
) {
    /**
     * Returns a fixed literal, so no field value, the password included, appears in the text.
     */
    override fun toString(): String {
        return "██"
    }
}
