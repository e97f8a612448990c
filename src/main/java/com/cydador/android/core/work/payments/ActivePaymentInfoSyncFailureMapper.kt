/*
 * Turns a failed payment-info sync into a failed work result after logging the error, so the
 * worker's Single completes instead of erroring.
 */
package com.cydador.android.core.work.payments

import androidx.work.ListenableWorker
import io.reactivex.functions.Function
import timber.log.Timber

object ActivePaymentInfoSyncFailureMapper : Function<Throwable, ListenableWorker.Result> {
    override fun apply(throwable: Throwable): ListenableWorker.Result {
        Timber.e(throwable, "Failed to sync payment info")
        return ListenableWorker.Result.failure()
    }
}
