/*
 * Uploads one attachment described by JSON in the worker input, deletes the local file once the
 * upload succeeds, and maps the outcome to a WorkManager result. Network errors retry on the first
 * two runs; any other error, or a network error on a later run, deletes the file, reports through
 * errorReporter and fails.
 */
package com.cydador.android.core.work.attachments

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import api.CalendarApi2
import app.component.AppComponent
import app.drawer.isNetworkError
import app.event.MediaFile
import com.google.gson.Gson
import com.cydador.android.core.work.BaseWorker
import com.cydador.android.domain.attachments.FileAttachmentUploadData
import com.cydador.android.domain.attachments.PhotoAttachmentUploadData
import io.reactivex.Single
import io.reactivex.functions.Function
import logging.Logger
import persona.PersonaRepository

class AttachmentUploadWorker(
    context: Context,
    parameters: WorkerParameters
) : BaseWorker(context, parameters) {

    lateinit var uploadRepository: CalendarApi2
    lateinit var progressTracker: PersonaRepository

    public override fun createUploadWork(): Single<Result> {
        val gson = Gson()
        val metadataJson = inputData.getString("metadata")
        // A plain substring check picks the type: metadata that mentions imageMediaData is read as
        // photo data, anything else as file data.
        val fileAttachmentUploadData = if (metadataJson?.contains("imageMediaData") == true) {
            gson.fromJson(metadataJson, PhotoAttachmentUploadData::class.java)
        } else {
            gson.fromJson(metadataJson, FileAttachmentUploadData::class.java)
        }

        return Single.just(fileAttachmentUploadData)
                .flatMap { data ->
                    uploadRepository.uploadAttachment(data)
                            .subscribeOn(progressTracker.io())
                            .doOnSuccess(FileDeleteConsumer(data))
                }
                .map(SuccessResultMapper)
                .onErrorReturn { throwable: Throwable ->
                    Logger.e(throwable, "Failed to upload attachment")
                    // runAttemptCount starts at 0, so runs 0 and 1 retry on a network error and
                    // run 2 fails; for example, a third network failure deletes the file.
                    if (throwable.isNetworkError() && runAttemptCount < 2) {
                        Result.retry()
                    } else {
                        fileAttachmentUploadData.file.delete()
                        errorReporter.onError(throwable)
                        Result.failure()
                    }
                }
    }

    override fun injectComponent(component: AppComponent) {
        errorReporter = component.getDownloader()
        uploadRepository = component.getUserRepository()
        progressTracker = PersonaRepository()
    }

    object SuccessResultMapper : Function<MediaFile, ListenableWorker.Result> {
        override fun apply(file: MediaFile): ListenableWorker.Result {
            return ListenableWorker.Result.success()
        }
    }

}
