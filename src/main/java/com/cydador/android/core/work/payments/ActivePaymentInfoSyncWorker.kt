package com.cydador.android.core.work.payments

import android.content.Context
import androidx.work.WorkerParameters
import billing.PaymentInfoRepository
import com.cydador.android.core.work.BaseWorker
import app.component.AppComponent
import dagger.internal.Preconditions
import io.reactivex.Single
import java.util.Objects
import sync.PaymentInfoSyncer

class ActivePaymentInfoSyncWorker(context: Context, workerParams: WorkerParameters) : BaseWorker(context, workerParams) {
    lateinit var paymentInfoRepository: PaymentInfoRepository
    lateinit var paymentInfoSyncer: PaymentInfoSyncer

    /**
     * The lateinit fields throw if read before this has run.
     */
    override fun injectComponent(component: AppComponent) {
        Preconditions.checkBuilderRequirement(component, AppComponent::class.java)
        with(component) {
            errorReporter = Objects.requireNonNull(downloader, "Cannot return null from a non-@Nullable component method")
            paymentInfoRepository = PaymentInfoRepository(Objects.requireNonNull(clipboardHelper, "Cannot return null from a non-@Nullable component method"), 2)
            paymentInfoSyncer = PaymentInfoSyncer(Objects.requireNonNull(scheduler, "Cannot return null from a non-@Nullable component method"))
        }
    }

    /**
     * Sync starts only after load succeeds, so a load error skips it. Errors from either step
     * reach the mapper and end as failure. Success is emitted only once sync completes.
     */
    override fun createUploadWork(): Single<Result> {
        return paymentInfoRepository.load()
                .flatMap {
                    paymentInfoSyncer.sync()
                            .toSingleDefault(Result.success())
                }
                .onErrorReturn(ActivePaymentInfoSyncFailureMapper)
    }
}
