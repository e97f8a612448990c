package com.cydador.android.data.local.data.model.payments

import iz.a0
import app.status2.PaymentCard

/**
 * Stores alias.a0(4) rather than alias itself; isActive comes from the caller.
 */
fun PaymentCard.toLocal(isActive: Boolean) =
    LocalPaymentCard(
        id = id,
        shortenedAlias = alias.a0(4),
        isActive = isActive,
    )
