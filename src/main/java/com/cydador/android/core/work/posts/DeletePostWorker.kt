/*
 * Dismisses one post through the injected CalendarApi2, using a URI from the work input.
 * Completion gives success. An error is logged, passed to errorReporter and turned into a failed
 * result.
 */
package com.cydador.android.core.work.posts

import android.content.Context
import androidx.work.WorkerParameters
import api.CalendarApi2
import com.cydador.android.core.work.BaseWorker
import app.component.AppComponent
import dagger.internal.Preconditions
import io.reactivex.Single
import java.util.Objects
import timber.log.Timber

class DeletePostWorker(context: Context, workerParams: WorkerParameters) : BaseWorker(context, workerParams) {
    lateinit var postRepository: CalendarApi2

    override fun injectComponent(component: AppComponent) {
        Preconditions.checkBuilderRequirement(component, AppComponent::class.java)
        with(component) {
            errorReporter = Objects.requireNonNull(downloader, "Cannot return null from a non-@Nullable component method")
            postRepository = Objects.requireNonNull(userRepository, "Cannot return null from a non-@Nullable component method")
        }
    }

    override fun createUploadWork(): Single<Result> {
        // getString returns null if the input lacks this key, and dismissPost receives that null
        // as is.
        val postUri = inputData.getString(INPUT_POST_URI)

        return postRepository.dismissPost(postUri)
                .doOnError {
                    Timber.e(it, "Failed to sync the cydador's posts")
                    errorReporter.handle(it)
                }
                .toSingleDefault(Result.success())
                .onErrorReturnItem(Result.failure())
    }

    companion object {
        private const val INPUT_POST_URI = "arg.deletepostwork.posturi"
    }
}
