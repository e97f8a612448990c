/*
 * The hyphenated "payin-cards" key needs SerializedName; the list is a nullable var.
 */
package com.cydador.android.data.api.responses

import com.cydador.android.data.api.responses.models.ApiPaymentCard
import com.google.gson.annotations.SerializedName

data class PayInCardsResponse(
    @SerializedName("payin-cards")
    var payInCards: List<ApiPaymentCard>?
)
