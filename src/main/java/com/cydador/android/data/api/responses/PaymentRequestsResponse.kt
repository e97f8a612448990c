/*
 * The "requests" key is renamed to paymentRequests; the nullable list is a reassignable var.
 */
package com.cydador.android.data.api.responses

import com.cydador.android.data.api.responses.models.ApiPaymentRequest
import com.google.gson.annotations.SerializedName

data class PaymentRequestsResponse(
    @SerializedName("requests")
    var paymentRequests: List<ApiPaymentRequest>?
)
