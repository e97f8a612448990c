/*
 * Mutable Gson model pairing a description with a currency code; both are nullable and can be
 * reassigned after construction.
 */
package app.models2

import com.google.gson.annotations.SerializedName

data class MoneyDetails(
    @SerializedName("description")
  var description: String?,
    @SerializedName("currency")
  var currency: String?
) {
    override fun toString(): String {
        return "██"
    }
}
