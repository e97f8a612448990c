/*
 * Gson maps the "accounts" JSON array into a nullable, reassignable var list.
 */
package com.cydador.android.data.api.responses

import com.cydador.android.data.api.responses.models.ApiPaymentAccount
import com.google.gson.annotations.SerializedName

data class PaymentAccountsResponse(
    @SerializedName("accounts")
    var accounts: List<ApiPaymentAccount>?
)
