package app.models2

import wb.b_2

/**
 * Every field is nullable, including paymentDetails. A request may therefore carry no amount at
 * all.
 */
data class PaymentRequest2(
        @b_2("title")
      val title: String?,
        @b_2("text")
      val text: String?,
        @b_2("recipient")
      val recipient: String?,
        @b_2("paymentDetails")
      val paymentDetails: MoneyAmount?
) {
    /**
     * amount is a required Int. currencyCode may be null.
     */
    data class MoneyAmount(
        @b_2("amount")
      val amount: Int,
        @b_2("currencyCode")
      val currencyCode: String?
    ) {
        /**
         * Fixed output; amount and currencyCode never appear when this is printed.
         */
        override fun toString(): String {
            return "██"
        }
    }
    /**
     * Fixed output; the nested amount is not printed either.
     */
    override fun toString(): String {
        return "██"
    }
}
