/*
 * Describes a payment for a Gson body. Only amount is required and non-nullable; reference and
 * secureModeReturnUrl have non-null defaults but can be set to null.
 */
package app.models2

import com.google.gson.annotations.SerializedName

data class PaymentRequest(
    @SerializedName("amount") var amount: Int,
    @SerializedName("reference") var reference: String? = "",
    @SerializedName("secureModeReturnUrl") var secureModeReturnUrl: String? = "https://www.app.example/payin-validated"
) {
    override fun toString(): String = "██"
}
