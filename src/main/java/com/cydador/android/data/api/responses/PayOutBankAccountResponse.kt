/*
 * The hyphenated "payout-accounts" key needs SerializedName; the list is a nullable var.
 */
package com.cydador.android.data.api.responses

import com.cydador.android.data.api.responses.models.ApiBankAccount
import com.google.gson.annotations.SerializedName

data class PayOutBankAccountResponse(
    @SerializedName("payout-accounts")
    var payOutBankAccounts: List<ApiBankAccount>?
)
