package app.models2

import wb.b_2

/**
 * All six fields are var and nullable; toString is constant, so personal values never appear in
 * it.
 */
data class PersonalDetailsRequest(
    @b_2("givenName") var givenName: String?,
    @b_2("familyName") var familyName: String?,
    @b_2("dateOfBirth") var dateOfBirth: String?,
    @b_2("nationality") var nationality: String?,
    @b_2("countryOfResidence") var countryOfResidence: String?,
    @b_2("emailAddress") var emailAddress: String?
) {
    override fun toString(): String = "██"
}
