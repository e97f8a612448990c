/*
 * Summary stage of PostLoadingFlow. It watches the post's storage, stores each emitted record as
 * approval and marks the summary loaded. It passes an update on only after the author has loaded.
 */
package app.post2

import forms.Record
import io.reactivex.Flowable
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

class SummaryFlowStep(
    val flow: PostLoadingFlow,
    val authorLoaded: Ref.BooleanRef,
    val summaryLoaded: Ref.BooleanRef,
) : Function<Record, Flowable<Unit>> {
    override fun apply(o: Record): Flowable<Unit> {
        val post = flow.post
        return flow.factory.bundle.settings.observeStorage(post.code.orEmpty())
            .map(SummaryBinder(this))
            .doOnNext(SummaryLoadingReset(this))
            .filter(SummaryReadyPredicate(this))
    }
}
