/*
 * Author stage of PostLoadingFlow. It watches the post's content path, stores each emitted group
 * as billing and marks the author loaded. It passes an update on only after the summary has
 * loaded.
 */
package app.post2

import app.membership2.Group2
import io.reactivex.Flowable
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

class PostFlowStep(
    val flow: PostLoadingFlow,
    val authorLoaded: Ref.BooleanRef,
    val summaryLoaded: Ref.BooleanRef,
) : Function<Group2, Flowable<Unit>> {
    override fun apply(o: Group2): Flowable<Unit> {
        val post = flow.post
        return flow.factory.bundle.generator.getContentPath(post.code.orEmpty(), post.contactEmail.orEmpty())
            .map(AuthorBinder(this))
            .doOnNext(LoadingReset(this))
            .filter(FlowReadyPredicate(this))
    }
}
