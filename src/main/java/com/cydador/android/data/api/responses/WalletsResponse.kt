/*
 * Wraps the wallet list Gson reads from the JSON key wallets; the list may be null and can be
 * reassigned.
 */
package com.cydador.android.data.api.responses

import com.cydador.android.data.api.responses.models.ApiWallet
import com.google.gson.annotations.SerializedName

data class WalletsResponse(
    @SerializedName("wallets")
    var wallets: List<ApiWallet>?
){
    override fun toString(): String =
        "\u2588\u2588"
}
