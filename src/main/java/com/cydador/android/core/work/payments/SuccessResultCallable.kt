/*
 * Returns a successful work result on each call, so a completed Completable can become a Single.
 */
package com.cydador.android.core.work.payments

import androidx.work.ListenableWorker
import java.util.concurrent.Callable

object SuccessResultCallable : Callable<ListenableWorker.Result> {
    override fun call(): ListenableWorker.Result = ListenableWorker.Result.success()
}
