/*
 * Gson model of a payment request: title, text and recipient strings plus optional payment
 * details. Those details are a nested MoneyAmount, which holds an integer amount and a currency
 * code.
 */
package app.models2

import com.google.gson.annotations.SerializedName

data class PaymentRequest2(
        @SerializedName("title")
      val title: String?,
        @SerializedName("text")
      val text: String?,
        @SerializedName("recipient")
      val recipient: String?,
        @SerializedName("paymentDetails")
      val paymentDetails: MoneyAmount?
) {
    /**
     * Serialized as the object under paymentDetails; amount is a non-null Int, so only
     * currencyCode can be null.
     */
    data class MoneyAmount(
        @SerializedName("amount")
      val amount: Int,
        @SerializedName("currencyCode")
      val currencyCode: String?
    ) {
        override fun toString(): String {
            return "██"
        }
    }
    override fun toString(): String {
        return "██"
    }
}
