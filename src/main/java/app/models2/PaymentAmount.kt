/*
 * Gson model of a required integer amount with an optional reference that defaults to an empty
 * string.
 */
package app.models2

import com.google.gson.annotations.SerializedName

data class PaymentAmount(
        @SerializedName("amount")
      var amount : Int,
        @SerializedName("reference")
      var reference : String? = ""
) {
    override fun toString(): String {
        return "██"
    }
}
