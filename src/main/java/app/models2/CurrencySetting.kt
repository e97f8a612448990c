/*
 * Gson model for one currency code; Kotlin calls that leave the argument out get GBP.
 */
package app.models2

import com.google.gson.annotations.SerializedName

data class CurrencySetting(
        @SerializedName("currency")
        val currency: String? = "GBP"
) {
    override fun toString(): String {
        return "██"
    }
}
