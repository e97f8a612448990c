/*
 * Maps each AttachmentUploader call to a WorkManager job. Each method builds a one-time request
 * with its input data, tag and network constraint and then enqueues it. Two requests are enqueued
 * as unique work with KEEP, so a repeat call while one is pending adds nothing. The init block
 * watches work carrying the payment sync tag and publishes whether it is still running into the
 * flag that observeUploadState returns. For that reason the tag used in cancelUpload and in init
 * must stay the same string.
 */
package app.work

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.membership2.Role
import app.ui3.AttachmentUploader
import com.google.gson.Gson
import com.cydador.android.core.work.attachments.AttachmentUploadWorker
import com.cydador.android.core.work.attachments.VideoTusUploadWorker
import com.cydador.android.core.work.payments.ActivePaymentInfoSyncWorker
import com.cydador.android.core.work.payments.AfterPaymentSyncWorker
import com.cydador.android.core.work.posts.DeletePostWorker
import com.cydador.android.core.work.posts.SyncPostsForCydadorWorker
import com.cydador.android.core.work.reminders.FutureReminderSchedulerWorker
import com.cydador.android.core.work.user.UserCydadorOrderUpdateWorker
import com.cydador.android.domain.attachments.AttachmentUploadData
import com.cydador.android.domain.attachments.FileAttachmentUploadData
import com.cydador.android.domain.attachments.PhotoAttachmentUploadData
import com.cydador.android.domain.attachments.VideoAttachmentUploadData
import fy.a_2
import java.util.concurrent.TimeUnit

class WorkScheduler(val context: Context) : AttachmentUploader {
    override fun removeAttachment(postUri: String?) {
        // The CONNECTED constraint holds the deletion until the device is online.
        val request = OneTimeWorkRequestBuilder<DeletePostWorker>()
            .setInputData(workDataOf("arg.deletepostwork.posturi" to postUri))
            .setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            )
            .build()
        WorkManager.getInstance(context).enqueue(request)
    }

    override fun clearAttachments() {
        // There are no input data or constraints, so it may run as soon as WorkManager schedules
        // it.
        val request = OneTimeWorkRequestBuilder<AfterPaymentSyncWorker>().build()
        WorkManager.getInstance(context).enqueue(request)
    }

    override fun addAttachment(cydadorId: String?, tagFilter: String?, role: Role?, postsRequireAuthor: Boolean) {
        val request = OneTimeWorkRequestBuilder<SyncPostsForCydadorWorker>()
            .setInputData(workDataOf("cydador_id" to cydadorId, "tag_filter" to tagFilter, "role" to role?.key, "posts_require_author" to postsRequireAuthor))
            .addTag("$cydadorId:$tagFilter:${role?.key}")
            .setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            )
            .build()
        // Null parts appear as "null" in the template, so cydadorId "c1" with no filter and no
        // role gives the name "c1:null:null". Under KEEP, a matching job that is still pending or
        // running makes this request a no-op.
        WorkManager.getInstance(context).enqueueUniqueWork("$cydadorId:$tagFilter:${role?.key}", ExistingWorkPolicy.KEEP, request)
    }

    override fun cancelUpload() {
        val request = OneTimeWorkRequestBuilder<ActivePaymentInfoSyncWorker>()
            .addTag("active_payment_info_sync")
            .build()

        // The tag matches the one observed in init, which is how the running flag tracks this job.
        WorkManager.getInstance(context).enqueueUniqueWork("active_payment_info_sync", ExistingWorkPolicy.KEEP, request)
    }

    override fun startUpload() {
        val request = OneTimeWorkRequestBuilder<FutureReminderSchedulerWorker>().build()
        WorkManager.getInstance(context).enqueue(request)
    }

    override fun addAttachmentUris(list: List<String?>?) {
        val request = OneTimeWorkRequestBuilder<UserCydadorOrderUpdateWorker>()
            .setInputData(workDataOf("cydador_order" to list?.toTypedArray()))
            .build()
        WorkManager.getInstance(context).enqueue(request)
    }

    /**
     * The flag is created with false, so observers see "not running" until the first WorkInfo
     * update arrives.
     */
    private val paymentSyncRunning = a_2.u(false)
    override fun observeUploadState(): a_2<Boolean> {
        return paymentSyncRunning
    }

    /**
     * Property initializers and init blocks run in source order, so paymentSyncRunning must be
     * declared above this block. observeForever is never removed, so the observer lives as long as
     * the process.
     */
    init {
        // Publish whether the payment info sync work is still running
        WorkManager.getInstance(context)
            .getWorkInfosByTagLiveData("active_payment_info_sync")
            .observeForever { workInfos ->
                var running = false
                // An empty list, as before any sync has been enqueued, leaves running false.
                workInfos.forEach { running = !it.state.isFinished }

                paymentSyncRunning.d(running)
            }
    }

    override fun setAttachments(list: List<AttachmentUploadData>?) {
        // Each video becomes its own request, serialized to JSON under the "data" key. Exponential
        // backoff from 20 s doubles the delay on each retry: 20, 40, 80 s.
        list.orEmpty().filterIsInstance(VideoAttachmentUploadData::class.java).forEach {
            val request = OneTimeWorkRequestBuilder<VideoTusUploadWorker>()
                .setInputData(
                    workDataOf(
                        "data" to Gson().toJson(it)
                    )
                )
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 20, TimeUnit.SECONDS)
                .setConstraints(
                    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                )
                .build()

            WorkManager.getInstance(context).enqueue(request)
        }

        // Files are enqueued after all videos, and neither kind waits for the other.
        list.orEmpty().filterIsInstance(FileAttachmentUploadData::class.java).forEach {
            val request = OneTimeWorkRequestBuilder<AttachmentUploadWorker>()
                .setInputData(
                    workDataOf(
                        "metadata" to Gson().toJson(
                            it,
                            if (it is PhotoAttachmentUploadData) PhotoAttachmentUploadData::class.java else FileAttachmentUploadData::class.java
                        )
                    )
                )
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 20, TimeUnit.SECONDS)
                .setConstraints(
                    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                ).build()

            WorkManager.getInstance(context).enqueue(request)
        }
    }
}
