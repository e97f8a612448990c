package com.cydador.android.data.api.responses

import com.cydador.android.data.api.responses.models.ApiPaymentAccount
import wb.b_2

/**
 * accounts is a var, so the list reference can be replaced after construction.
 */
data class PaymentAccountsResponse(
    @b_2("accounts")
    var accounts: List<ApiPaymentAccount>?
)
