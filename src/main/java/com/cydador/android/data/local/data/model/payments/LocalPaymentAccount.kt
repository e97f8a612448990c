/*
 * Stores a payment account's id, active flag, provider, KYC status and KYC message, and toString
 * returns a fixed string.
 */
package com.cydador.android.data.local.data.model.payments

import app.status2.Quadruple

/**
 * Local payment account which used for store payment account info
 */
data class LocalPaymentAccount(
    val id: String?,
    var isActive: Boolean,
    val provider: String?,
    val kyc: String?,
    val kycMessage: String?,
) {
    /**
     * Packs id, provider, kyc and kycMessage into a Quadruple in that order, so isActive is not
     * carried over.
     */
    fun toDomain() = Quadruple(
        id,
        provider,
        kyc,
        kycMessage
    )

    override fun toString(): String {
        return "\u2588\u2588"
    }

    companion object {
        const val TABLE_NAME = "payment_accounts"
    }
}
