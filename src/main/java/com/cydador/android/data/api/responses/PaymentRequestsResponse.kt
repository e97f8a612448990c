package com.cydador.android.data.api.responses

import com.cydador.android.data.api.responses.models.ApiPaymentRequest
import wb.b_2

/**
 * The annotation string "requests" differs from the property name paymentRequests.
 */
data class PaymentRequestsResponse(
    @b_2("requests")
    var paymentRequests: List<ApiPaymentRequest>?
)
