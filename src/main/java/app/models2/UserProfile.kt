package app.models2

import user.Gender
import vb.i_2
import wb.b_2

/**
 * All fields default to null, so UserProfile() is valid. Only username, gender and phone are var,
 * so they can change after construction. The other fields change only through copy.
 */
data class UserProfile(
        @b_2("username")
        var username: String? = null,
        @b_2("gender")
        var gender: Gender? = null,
        @b_2("phone")
        var phone : String? = null,
        @b_2("location")
        val location: NamedLocation? = null,
        @b_2("termsAccepted")
        val termsAccepted: Boolean? = null,
        @b_2("interestGroups")
        val interestGroups: List<String>? = null,
        @b_2("cydadorViewOrder")
        val cydadorViewOrder: List<String>? = null,
        @b_2("givenName")
        val givenName : String? = null,
        @b_2("familyName")
        val familyName : String? = null,
        @b_2("attributes")
        val attributes: i_2? = null,
        @b_2("clientAttributes")
        val clientAttributes: i_2? = null,
        @b_2("primaryAppMenuId")
        val primaryAppMenuId: String? = null,
        @b_2("dateOfBirth")
        val dateOfBirth: String? = null
) {
    /**
     * Fixed output, so phone, names and dateOfBirth never appear when this is printed.
     */
    override fun toString(): String {
        return "██"
    }
}
