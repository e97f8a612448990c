package app.models2

import wb.b_2

/**
 * amount is required and non-null; reference and secureModeReturnUrl have defaults.
 */
data class PaymentRequest(
    @b_2("amount") var amount: Int,
    @b_2("reference") var reference: String? = "",
    @b_2("secureModeReturnUrl") var secureModeReturnUrl: String? = "https://www.app.example/payin-validated"
) {
    override fun toString(): String = "██"
}
