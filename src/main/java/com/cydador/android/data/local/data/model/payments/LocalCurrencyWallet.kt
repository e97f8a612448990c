package com.cydador.android.data.local.data.model.payments

import currency.Currency2
import app.status2.PaymentCard

/**
 * Data class that used for currency wallets
 */
data class LocalCurrencyWallet(
    val id: String?,
    val provider: String?,
    val description: String?,
    val currency: String?,
    val currencySymbol: String?,
    val balance: Int,
    var isActive: Boolean = false
) {
    /**
     * A stored currencySymbol wins over the one looked up from the currency code.
     */
    fun toDomain(): PaymentCard {
        return PaymentCard(
            id,
            provider,
            description,
            currency,
            // Falls back to the currency code when no symbol is known for it
            currencySymbol ?: try {
                // A null currency gives a null symbol; only IllegalArgumentException from an
                // unknown code is caught.
                currency?.let { Currency2.valueOf(it).symbol }
            } catch (e: IllegalArgumentException) {
                this.currency
            },
            balance,
            isActive
        )
    }

    override fun toString(): String {
        return "\u2588\u2588"
    }
}
