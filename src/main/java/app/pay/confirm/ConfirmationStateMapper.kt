/*
 * Maps a Transaction to ConfirmationData; a missing status becomes an empty string and a missing
 * currency gives a null code.
 */
package app.pay.confirm

import app.model6.Transaction
import app.pay.confirm.PaymentConfirmationViewModel.ConfirmationData

object ConfirmationStateMapper : androidx.arch.core.util.Function<Any, Any> {
    override fun apply(t1: Any): Any {
        val y = t1 as Transaction
        return ConfirmationData(y.status ?: "", y.currency?.currencyCode, y.label)
    }
}
