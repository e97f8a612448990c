/*
 * Maps a five-field postal address from JSON and converts it into a Quintet.
 */
package app.models2

import app.status2.Quintet
import com.google.gson.annotations.SerializedName

/** JSON data class for a postal address */
data class PostalAddressData(
    @SerializedName("addressLine1") var addressLine1: String?,
    @SerializedName("city") var city: String?,
    @SerializedName("region") var region: String?,
    @SerializedName("postalCode") var postalCode: String?,
    @SerializedName("country") var country: String?
) {
    /**
     * Passes the five fields in declaration order, so reordering them changes which Quintet slot
     * holds each value.
     */
    internal fun toDomainAddress(): Quintet = Quintet(addressLine1, city, region, postalCode, country)
}
