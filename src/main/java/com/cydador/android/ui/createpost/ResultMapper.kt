/*
 * Wraps each PaymentCard in a successful Result and never produces a failure.
 */
package com.cydador.android.ui.createpost

import ix.h_2
import app.status2.PaymentCard

val ResultMapper = h_2<PaymentCard, Result<PaymentCard>> {
    Result.success(it)
}
