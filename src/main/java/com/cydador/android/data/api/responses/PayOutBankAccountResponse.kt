package com.cydador.android.data.api.responses

import com.cydador.android.data.api.responses.models.ApiBankAccount
import wb.b_2

/**
 * The annotation string "payout-accounts" differs from payOutBankAccounts, so renaming the
 * property leaves the string unchanged.
 */
data class PayOutBankAccountResponse(
    @b_2("payout-accounts")
    var payOutBankAccounts: List<ApiBankAccount>?
)
