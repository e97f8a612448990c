/*
 * Maps any throwable to a failed work result without logging it, for use with onErrorReturn.
 */
package com.cydador.android.core.work.payments

import androidx.work.ListenableWorker
import io.reactivex.functions.Function

object FailureResultMapper : Function<Throwable, ListenableWorker.Result> {
    override fun apply(t: Throwable): ListenableWorker.Result = ListenableWorker.Result.failure()
}
