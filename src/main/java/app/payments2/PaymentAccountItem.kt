/*
 * Immutable data holder for one payment account entry, with nested data classes for the wallet,
 * payment detail and provider summaries. All four classes replace the generated toString with a
 * fixed string. As a result, string templates and logs of an item show that marker instead of
 * names, numbers or amounts. The generated equals, hashCode and copy still use every field.
 */
package app.payments2

import app.category.ColorPalette
import app.event.ItemType
import app.status2.TransactionType
import app.status2.TransferStatus
import java.util.Date

data class PaymentAccountItem(
        val wallet: PaymentAccountItem.WalletSummary?,
        val bankAccount: WalletSummary?,
        val accountName: String?,
        val accountNumber: String?,
        val paymentDetails: PaymentAccountItem.PaymentDetails?,
        val paymentProvider: PaymentProvider?,
        val createdAt: Date?,
        val updatedAt: Date?,
        val status: String?,
        val reference: String?,
        val amount: Double,
        val currency: TransactionType?,
        val description: String?,
        val fee: TransferStatus?,
        val notes: String?
) {

    data class PaymentDetails(
            val holderName: String?,
            val bankName: String?,
            val bank: ColorPalette?
    ) {
        override fun toString(): String {
            return "\u2588\u2588"
        }
    }

    data class WalletSummary(
            val name: String?,
            val code: String?,
            val symbol: String?,
            val isDefault: Boolean
    ) {
        override fun toString(): String {
            return "\u2588\u2588"
        }
    }

    data class PaymentProvider(
            val providerName: String?,
            val providerCode: String?,
            val settings: ItemType?
    ) {
        override fun toString(): String {
            return "\u2588\u2588"
        }
    }

    override fun toString(): String {
        return "\u2588\u2588"
    }
}
