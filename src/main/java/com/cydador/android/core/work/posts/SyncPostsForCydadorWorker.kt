/*
 * Observes one group's item by the id in the work input and, for each emission, syncs that group's
 * post feed with parameters built from the input. Once the observed source completes and every
 * sync has finished, the work reports success. Any error along the way is logged, passed to
 * errorReporter and turned into failure.
 */
package com.cydador.android.core.work.posts

import android.content.Context
import androidx.work.WorkerParameters
import api.CalendarApi2
import com.cydador.android.core.work.BaseWorker
import app.component.AppComponent
import dagger.internal.Preconditions
import app.sync2.ItemQuery
import io.reactivex.Single
import java.util.Objects
import app.membership2.Role
import app.post2.QueryParams
import timber.log.Timber

class SyncPostsForCydadorWorker(context: Context, workerParams: WorkerParameters) : BaseWorker(context, workerParams) {
    lateinit var groupPostsRepository: ItemQuery
    lateinit var postRepository: CalendarApi2

    override fun injectComponent(component: AppComponent) {
        Preconditions.checkBuilderRequirement(component, AppComponent::class.java)
        with(component) {
            errorReporter = Objects.requireNonNull(downloader, "Cannot return null from a non-@Nullable component method")
            groupPostsRepository = ItemQuery(Objects.requireNonNull(database, "Cannot return null from a non-@Nullable component method"), 1)
            postRepository = Objects.requireNonNull(userRepository, "Cannot return null from a non-@Nullable component method")
        }
    }

    override fun createUploadWork(): Single<Result> {
        val groupId: String? = inputData.getString("cydador_id")
        // A missing cydador_id makes the !! throw here, while the chain is being built, so the
        // error mapping below does not catch it.
        val refreshPosts = groupPostsRepository.observeItem(groupId!!)
        val updatePosts = refreshPosts
                .flatMapCompletable {
                    // The emitted value is not used. The params come only from input data, so each
                    // emission syncs with the same values.
                    val params = QueryParams(
                            userId = groupId,
                            locale = inputData.getString("tag_filter"),
                            filter = inputData.getString("role")?.let(Role.Companion::fromKey)
                    )
                    // A missing flag, or one not stored as a Boolean, defaults to true.
                    val filterPosts = inputData.keyValueMap["posts_require_author"] as? Boolean ?: true
                    postRepository.syncFeed(params, filterPosts)
                }
        val success = Single.just(Result.success())
        return updatePosts.andThen(success)
                .doOnError {
                    Timber.e(it, "Failed to sync the cydador's posts")
                    errorReporter.handle(it)
                }
                .onErrorReturnItem(Result.failure())
    }
}
