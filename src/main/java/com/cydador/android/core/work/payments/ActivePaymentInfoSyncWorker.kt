/*
 * Resolves a value from a SourceSelector built on the component's clipboardHelper, then calls
 * clearCatalog on the injected CatalogApi. When both steps complete, the work reports success. An
 * error from either step is logged and mapped to failure by ActivePaymentInfoSyncFailureMapper.
 */
package com.cydador.android.core.work.payments

import android.content.Context
import androidx.work.WorkerParameters
import api.CatalogApi
import app.billing.SourceSelector
import com.cydador.android.core.work.BaseWorker
import app.component.AppComponent
import dagger.internal.Preconditions
import io.reactivex.Single
import java.util.Objects

class ActivePaymentInfoSyncWorker(context: Context, workerParams: WorkerParameters) : BaseWorker(context, workerParams) {
    internal lateinit var paymentInfoRepository: SourceSelector
    lateinit var paymentInfoSyncer: CatalogApi

    override fun injectComponent(component: AppComponent) {
        Preconditions.checkBuilderRequirement(component, AppComponent::class.java)
        with(component) {
            errorReporter = Objects.requireNonNull(downloader, "Cannot return null from a non-@Nullable component method")
            paymentInfoRepository = SourceSelector(Objects.requireNonNull(clipboardHelper, "Cannot return null from a non-@Nullable component method"), 2)
            paymentInfoSyncer = Objects.requireNonNull(scheduler, "Cannot return null from a non-@Nullable component method")
        }
    }

    override fun createUploadWork(): Single<Result> {
        // clearCatalog is subscribed only after resolve emits, and the resolved value is not used.
        // If resolve fails, clearCatalog never runs.
        return paymentInfoRepository.resolve()
                .flatMap {
                    paymentInfoSyncer.clearCatalog()
                            .toSingleDefault(Result.success())
                }
                .onErrorReturn(ActivePaymentInfoSyncFailureMapper)
    }
}
