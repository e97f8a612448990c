/*
 * Maps each post to a Flowable driven by a PostLoadingFlow, which stores its two subscriptions in
 * the shared references.
 */
package app.post2

import app.event.Event as Post
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

class PostFlowFactory(
    val bundle: RepositoryBundle,
    val detailsState: Ref.ObjectRef<Disposable?>,
    val summaryState: Ref.ObjectRef<Disposable?>,
) : Function<Post, Flowable<Post>> {
    override fun apply(o: Post): Flowable<Post> {
        // LATEST keeps only the newest pending post when downstream is slow.
        return Flowable.create(PostLoadingFlow(this, o), BackpressureStrategy.LATEST)
    }
}
