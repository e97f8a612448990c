/*
 * Gson model of a user profile in which every field is optional and defaults to null. A partly
 * filled instance, such as UserProfile(phone = p), therefore carries values only in the fields
 * passed.
 */
package app.models2

import user.Gender
import vb.i_2
import com.google.gson.annotations.SerializedName

/**
 * Only username, gender and phone are var and can change after construction. attributes and
 * clientAttributes share the type i_2, and dateOfBirth stays a plain string.
 */
data class UserProfile(
        @SerializedName("username")
        var username: String? = null,
        @SerializedName("gender")
        var gender: Gender? = null,
        @SerializedName("phone")
        var phone : String? = null,
        @SerializedName("location")
        val location: NamedLocation? = null,
        @SerializedName("termsAccepted")
        val termsAccepted: Boolean? = null,
        @SerializedName("interestGroups")
        val interestGroups: List<String>? = null,
        @SerializedName("cydadorViewOrder")
        val cydadorViewOrder: List<String>? = null,
        @SerializedName("givenName")
        val givenName : String? = null,
        @SerializedName("familyName")
        val familyName : String? = null,
        @SerializedName("attributes")
        val attributes: i_2? = null,
        @SerializedName("clientAttributes")
        val clientAttributes: i_2? = null,
        @SerializedName("primaryAppMenuId")
        val primaryAppMenuId: String? = null,
        @SerializedName("dateOfBirth")
        val dateOfBirth: String? = null
) {
    /**
     * Returns a fixed literal, so no profile field appears in the text.
     */
    override fun toString(): String {
        return "██"
    }
}
