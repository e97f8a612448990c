/*
 * Sends a person's names, date of birth, nationality, country of residence and email as mutable,
 * nullable fields. dateOfBirth is a plain String, so it is sent in whatever format the caller
 * passes.
 */
package app.models2

import com.google.gson.annotations.SerializedName

data class PersonalDetailsRequest(
    @SerializedName("givenName") var givenName: String?,
    @SerializedName("familyName") var familyName: String?,
    @SerializedName("dateOfBirth") var dateOfBirth: String?,
    @SerializedName("nationality") var nationality: String?,
    @SerializedName("countryOfResidence") var countryOfResidence: String?,
    @SerializedName("emailAddress") var emailAddress: String?
) {
    override fun toString(): String = "██"
}
