/*
 * Stores a currency's code, exponent and symbol with its payment account id; id defaults to null,
 * and toString returns a fixed string.
 */
package com.cydador.android.data.local.data.model.payments

data class LocalCurrency (
    var id: Long? = null,
    var code: String?,
    var exponent: String?,
    var symbol: String?,
    var paymentAccountId: String?,
) {
    override fun toString(): String {
        return "\u2588\u2588"
    }

    companion object {
        const val TABLE_NAME = "currencies"
    }
}
