package app.models2

import wb.b_2

/**
 * No parameter has a default, so callers must pass all fourteen. clientAttributes allows Any
 * values, while attributes holds only strings.
 */
data class UserRegistration(
        @b_2("username")
      val username: String?,
        @b_2("gender")
      var gender: String?,
        @b_2("emailAddress")
        val emailAddress: String?,
        @b_2("phone")
        val phone: String?,
        @b_2("givenName")
      var givenName: String?,
        @b_2("familyName")
      var familyName: String?,
        @b_2("dateOfBirth")
        val dateOfBirth: String?,
        @b_2("location")
      var location: String?,
        @b_2("termsAccepted")
      var termsAccepted: Boolean?,
        @b_2("interests")
      var interests: List<String>?,
        @b_2("password")
      var password: String?,
        @b_2("displayName")
      var displayName: String?,
        @b_2("attributes")
        val attributes: Map<String, String>?,
        @b_2("clientAttributes")
        val clientAttributes: Map<String, Any>?
) {
    /**
     * Fixed output, so password, email and phone never appear when this is printed.
     */
    override fun toString(): String {
        return "██"
    }
}
