/*
 * Holds a wallet entry from the API and converts it to a LocalWallet, working out a display
 * currency sign from the Currency2 enum along the way.
 */
package com.cydador.android.data.api.responses.models

import com.google.gson.annotations.SerializedName
import com.cydador.android.data.local.data.model.payments.LocalWallet
import currency.Currency2

data class ApiWallet(
    @SerializedName("id")
    var id: String?,
    @SerializedName("provider")
    var provider: String?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("currency")
    var currency: String?,
    @SerializedName("balance")
    var balance: Int,
) {
    override fun toString() = "\u2588\u2588"

    /**
     * The hidden flag is not part of the API payload; it defaults to false and goes straight to
     * LocalWallet.
     */
    fun toLocal(hidden: Boolean = false): LocalWallet {
        // Unknown currency codes fall back to the raw code as the symbol
        val currencySign = try {
            // valueOf throws IllegalArgumentException for a name outside the enum, so "XYZ" gives
            // a sign of "XYZ". A null currency skips the lookup and leaves the sign null.
            currency?.let { Currency2.valueOf(it).symbol }
        } catch (e: IllegalArgumentException) {
            currency
        }
        return LocalWallet(id, provider, description, currency, currencySign, balance, hidden)
    }
}
