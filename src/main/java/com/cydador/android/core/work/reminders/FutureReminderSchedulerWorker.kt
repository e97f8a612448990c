/*
 * Fetches collections of the REMINDER type and hands the result to ReminderScheduler.scheduleAll,
 * waiting for scheduling to finish before reporting success. A failure of either the fetch or the
 * scheduling is logged and mapped to a failed result, so the returned Single does not error.
 */
package com.cydador.android.core.work.reminders

import android.content.Context
import androidx.work.WorkerParameters
import com.cydador.android.core.work.BaseWorker
import app.component.AppComponent
import dagger.internal.Preconditions
import io.reactivex.Single
import java.util.Objects
import reminder.ReminderType
import app.reminders.ReminderScheduler
import app.session2.SessionChecker
import timber.log.Timber
import api.CollectionApi

class FutureReminderSchedulerWorker(context: Context, workerParams: WorkerParameters) : BaseWorker(context, workerParams) {
    lateinit var reminderScheduler: ReminderScheduler
    lateinit var reminderRepository: CollectionApi

    override fun injectComponent(component: AppComponent) {
        Preconditions.checkBuilderRequirement(component, AppComponent::class.java)
        with(component) {
            errorReporter = Objects.requireNonNull(downloader, "Cannot return null from a non-@Nullable component method")
            // The scheduler is built on each injection from the component's context and a
            // SessionChecker wrapping its workManager.
            reminderScheduler = ReminderScheduler(
                    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method"),
                    SessionChecker(Objects.requireNonNull(workManager, "Cannot return null from a non-@Nullable component method"))
            )
            reminderRepository = Objects.requireNonNull(networkClient, "Cannot return null from a non-@Nullable component method")
        }
    }

    override fun createUploadWork(): Single<Result> {
        return reminderRepository.searchCollections(ReminderType.REMINDER)
                .map {
                    Timber.i("Scheduling reminders in future")
                    // blockingAwait holds the thread running this map until scheduling completes
                    // and throws its error if scheduling fails. The onErrorReturn below turns that
                    // error into failure.
                    reminderScheduler.scheduleAll(it).blockingAwait()
                    Result.success()
                }
                .onErrorReturn {
                    Timber.e(it, "Failed to schedule reminders")
                    Result.failure()
                }
    }
}
