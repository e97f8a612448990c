package com.cydador.android.data.api.responses

import com.cydador.android.data.api.responses.models.ApiPaymentCard
import wb.b_2

/**
 * The annotation string "payin-cards" is hyphenated and differs from the property name payInCards.
 */
data class PayInCardsResponse(
    @b_2("payin-cards")
    var payInCards: List<ApiPaymentCard>?
)
