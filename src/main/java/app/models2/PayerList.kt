/*
 * Wraps a nullable list of payer strings under the JSON key payers.
 */
package app.models2

import com.google.gson.annotations.SerializedName

data class PayerList(
    @SerializedName("payers") internal val payers: List<String>?
)
