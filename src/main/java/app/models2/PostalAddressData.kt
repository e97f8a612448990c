package app.models2

import app.status2.Quintet
import wb.b_2

/** JSON data class for a postal address */
data class PostalAddressData(
    @b_2("addressLine1") var addressLine1: String?,
    @b_2("city") var city: String?,
    @b_2("region") var region: String?,
    @b_2("postalCode") var postalCode: String?,
    @b_2("country") var country: String?
) {
    /**
     * Fields go to Quintet in declaration order, nulls included, so that order must match
     * Quintet's.
     */
    internal fun toDomainAddress(): Quintet = Quintet(addressLine1, city, region, postalCode, country)
}
