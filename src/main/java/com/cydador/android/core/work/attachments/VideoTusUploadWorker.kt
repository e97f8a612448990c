/*
 * Uploads a video to a tus server: it reads the upload data from JSON input, opens the video as a
 * stream, sends it in chunks with a bearer token and returns success, retry or failure. Resuming
 * is enabled through a tus URL store in the private tus shared preferences, keyed by the video
 * URI, its size and the post id.
 */
package com.cydador.android.core.work.attachments

import android.content.Context
import android.net.Uri
import androidx.work.WorkerParameters
import app.component.AppComponent
import app.drawer.isNetworkError
import auth2.TokenStore
import com.google.gson.Gson
import com.cydador.android.core.work.BaseWorker
import com.cydador.android.domain.attachments.VideoAttachmentUploadData
import common.ApiMappers
import io.reactivex.Completable
import io.reactivex.Single
import io.tus.android.client.TusPreferencesURLStore
import io.tus.java.client.TusClient
import io.tus.java.client.TusInputStream
import io.tus.java.client.TusUploader
import logging.Logger
import java.io.File
import java.net.URL

class VideoTusUploadWorker(
    context: Context,
    parameters: WorkerParameters
) : BaseWorker(context, parameters) {

    val uploadData: VideoAttachmentUploadData by lazy {
        val json = inputData.getString("data")
        Gson().fromJson(json, VideoAttachmentUploadData::class.java)
    }

    lateinit var authProvider: TokenStore

    override fun createUploadWork(): Single<Result> {
        return Completable.fromCallable {
            val prefs = applicationContext.getSharedPreferences("tus", Context.MODE_PRIVATE)
            val uri = Uri.parse(uploadData.uri)
            // content URIs are opened through the content resolver; any other value is opened as a
            // file path from the URI string.
            val stream = if (uri.scheme == "content") {
                applicationContext.contentResolver.openInputStream(uri)
            } else {
                File(uri.toString()).inputStream()
            }
            try {

            val size = uploadData.size
            val input = TusInputStream(stream)
            val filename = uploadData.name
            val id = String.format("%s-%d-%s", uri.toString(), size, uploadData.postId)

            val metaData = HashMap<String, String>().apply {
                put("filename", filename)
            }

            val client = TusClient().apply {
                headers = mapOf(
                    Pair("Authorization", ApiMappers.bearerToken(authProvider.getAccessToken()))
                )
                uploadCreationURL = URL(uploadData.uploadUrl)
            }
            val urlStore = TusPreferencesURLStore(prefs)
            client.enableResuming(urlStore)
            // Stores the creation URL under that key; it is also the URL that TusUploader sends to
            // below.
            urlStore.set(id, client.uploadCreationURL)

            // Sends the stream in 3 MB chunks from offset 0 until nothing is left to read.
            val upload = TusUploader(client, client.uploadCreationURL, input, 0)
            // 3145728 bytes is 3 × 1024 × 1024, so a 7 MB video takes three chunks.
            upload.chunkSize = 3145728
            while (upload.uploadChunk() > 0) {
                // The percentage is offset over size, truncated: 1572864 of 3145728 logs 50%.
                Logger.d("Uploaded ${upload.offset}/$size (${(upload.offset.toDouble() / size * 100).toInt()}%)")
            }
            upload.finish()
            } finally {
                // Runs in finally, so the stream is closed after both success and failure.
                stream?.close()
            }
        }
                .toSingleDefault(Result.success())
                .onErrorReturn { throwable: Throwable ->
                    Logger.e(throwable, "Failed to upload video content")
                    // Network errors retry with no cap on attempts, and no error path here deletes
                    // the video file.
                    if (throwable.isNetworkError()) {
                        Result.retry()
                    } else {
                        errorReporter.onError(throwable)
                        Result.failure()
                    }
                }
    }

    override fun injectComponent(component: AppComponent) {
        errorReporter = component.getDownloader()
        authProvider = component.getPermissionChecker()
    }

}
