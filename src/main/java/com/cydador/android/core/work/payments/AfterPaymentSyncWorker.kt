/*
 * Runs a product reload and a catalog clear on the injected CatalogApi at the same time, and
 * reports success once both have finished. Each step passes its own error to errorReporter and
 * then completes. So one failing step neither cancels the other nor fails the work.
 */
package com.cydador.android.core.work.payments

import android.content.Context
import androidx.work.WorkerParameters
import api.CatalogApi
import com.cydador.android.core.work.BaseWorker
import app.component.AppComponent
import dagger.internal.Preconditions
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Objects

class AfterPaymentSyncWorker(context: Context, workerParams: WorkerParameters) : BaseWorker(context, workerParams) {
    lateinit var paymentRepository: CatalogApi

    override fun injectComponent(component: AppComponent) {
        Preconditions.checkBuilderRequirement(component, AppComponent::class.java)
        with(component) {
            errorReporter = Objects.requireNonNull(downloader, "Cannot return null from a non-@Nullable component method")
            paymentRepository = Objects.requireNonNull(scheduler, "Cannot return null from a non-@Nullable component method")
        }
    }

    override fun createUploadWork(): Single<Result> {
        // The product list emitted by the Single is discarded; only success or error matters here.
        val reloadApps: Completable = Completable.fromSingle(paymentRepository.listAllProducts())
                .doOnError {
                    errorReporter.handle(it)
                }
                .onErrorComplete()

        val deleteLocalApps: Completable = paymentRepository.clearCatalog()
                .doOnError {
                    errorReporter.handle(it)
                }
                .onErrorComplete()

        // mergeArray subscribes to both at once, so the order in which they run is not fixed.
        val paymentsSync = Completable.mergeArray(reloadApps, deleteLocalApps)

        return paymentsSync.toSingle(SuccessResultCallable)
                .onErrorReturn(FailureResultMapper)
    }
}
