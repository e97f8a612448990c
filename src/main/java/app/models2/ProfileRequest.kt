package app.models2

import wb.b_2

/**
 * acceptPartnerPosts and personalDataConsent are non-null and must be given explicitly. The other
 * fields may be null.
 */
data class ProfileRequest(
    @b_2("emailAddress") val emailAddress: String?,
    @b_2("alias") val alias: String?,
    @b_2("details") val details: DraneLio.PersonaDetails?,
    @b_2("acceptPartnerPosts") val acceptPartnerPosts: Boolean,
    @b_2("personalDataConsent") val personalDataConsent: Boolean,
    @b_2("displayName") val displayName: String?
) {
    override fun toString(): String = "██"
}
