/*
 * Stores a wallet row for table wallets and maps it to and from PaymentCard field by field;
 * toString returns a constant, which hides the field values.
 */
package com.cydador.android.data.local.data.model.payments

import app.status2.PaymentCard

data class LocalWallet(
    val id: String?,

    val provider: String?,

    val description: String?,

    val currency: String?,

    val currencySymbol: String?,

    val balance: Int,

    var isActive: Boolean = false
) {

    override fun toString(): String {
        return "\u2588\u2588"
    }

    /**
     * The names do not line up: currency goes to scheme, currencySymbol to last4 and balance to
     * expiryYear.
     */
    fun toDomain(): PaymentCard {
        return PaymentCard(
            number = id,
            holder = provider,
            issuer = description,
            scheme = currency,
            last4 = currencySymbol,
            expiryYear = balance,
            active = isActive
        )
    }

    companion object {
        const val TABLE_NAME = "wallets"
    }
}

fun PaymentCard.toLocal(): LocalWallet {
    return LocalWallet(
        id = this.number,
        provider = this.holder,
        description = this.issuer,
        currency = this.scheme,
        currencySymbol = this.last4,
        balance = this.expiryYear,
        isActive = this.active
    )
}
