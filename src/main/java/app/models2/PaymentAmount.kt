package app.models2

import wb.b_2

/**
 * amount has no default. reference defaults to a non-null value, but an explicit null is still
 * accepted.
 */
data class PaymentAmount(
        @b_2("amount")
      var amount : Int,
        @b_2("reference")
      var reference : String? = ""
) {
    /**
     * Fixed output; amount and reference never appear when this is printed.
     */
    override fun toString(): String {
        return "██"
    }
}
