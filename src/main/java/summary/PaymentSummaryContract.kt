package summary

import java.util.Currency

/**
 * What a payment request's summary shows: its text and amount, and which of its pay, decline,
 * details, closed and status buttons appear.
 */
interface PaymentSummaryContract {
    fun hideActionButtons()

    fun bindSummary(
        description: String,
        title: String,
        amount: Double?,
        currency: Currency?,
        query: String,
        isVariable: Boolean,
    )

    fun showPaymentsClosed()

    fun bindDeclineButton(text: String?)

    fun showViewDetailsButton()

    fun bindPayButton(text: String?)

    fun bindStatusButton(text: String?)
}
