/*
 * Takes a string array from the worker's input data and passes it as a list to the repository's
 * deleteList. A completed call gives Success; any error is logged and gives Failure.
 * orderRepository is lateinit, so injectComponent must have run before createUploadWork reads it.
 */
package com.cydador.android.core.work.user

import android.content.Context
import androidx.work.WorkerParameters
import com.cydador.android.core.work.BaseWorker
import io.reactivex.Single
import api.CalendarRemoteSource as CydadorOrderRepository
import ix.Consumer
import java.util.Objects
import dagger.internal.Preconditions
import x00.Logger
import app.component.AppComponent

class UserCydadorOrderUpdateWorker(context: Context, parameters: WorkerParameters) : BaseWorker(context, parameters) {

    companion object {

        /**
         * Input data key that is expected to hold a string array.
         */
        const val KEY_ORDER = "cydador_order"

        /**
         * This one shared object only logs, so the worker's result still comes from
         * onErrorReturnItem.
         */
        private object ErrorLogger : Consumer<Throwable> {

            override fun accept(throwable: Throwable) {
                Logger.e(throwable, "Failed to update user's cydador order")
            }
        }
    }

    lateinit var orderRepository: CydadorOrderRepository

    override fun injectComponent(component: AppComponent) {
        Preconditions.checkBuilderRequirement(component, AppComponent::class.java)

        errorReporter = Objects.requireNonNull(component.downloader,
                "Cannot return null from a non-@Nullable component method")
        orderRepository = Objects.requireNonNull(component.questionRepository,
                "Cannot return null from a non-@Nullable component method")
    }

    override fun createUploadWork(): Single<Result> {
        // This is null when the key is absent, and the !! below then throws before the Rx chain is
        // built, so no Failure result is returned.
        val cydadorOrder = inputData.getStringArray(KEY_ORDER)

        // Errors are logged and turned into a failure result
        return orderRepository.deleteList(cydadorOrder!!.toList())
                .toSingleDefault<Result>(Result.Success())
                .doOnError(ErrorLogger)
                .onErrorReturnItem(Result.Failure())
    }
}
