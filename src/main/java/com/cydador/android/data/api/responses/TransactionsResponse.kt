package com.cydador.android.data.api.responses

import com.cydador.android.data.api.responses.models.ApiTransaction
import wb.b_2

/**
 * transactions may be null, so callers must tell it apart from an empty list.
 */
data class TransactionsResponse(
    @b_2("transactions")
    val transactions: List<ApiTransaction>?
)
