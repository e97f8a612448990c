/*
 * Builds a LocalPaymentCard from a ProviderRecord, taking the id from first; a null fourth throws
 * NullPointerException.
 */
package com.cydador.android.data.local.data.model.payments

import iz.a0
import app.status2.ProviderRecord

fun ProviderRecord.toLocal(isActive: Boolean) =
    LocalPaymentCard(
        id = first,
        shortenedAlias = fourth!!.a0(4),
        isActive = isActive,
    )
