/*
 * Builds the per-post Flowable body for PostFlowFactory. It starts an author subscription through
 * PostFlowStep and a summary subscription through SummaryFlowStep. The two share flags: each side
 * sets its own flag and passes an update on only when the other flag is set. An error on either
 * side ends the emitter.
 */
package app.post2

import app.event.Event as Post
import com.cydador.android.domain.usecase.post.ObservePostsUseCase
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.rxkotlin.subscribeBy
import kotlin.jvm.internal.Ref

class PostLoadingFlow(val factory: PostFlowFactory, val post: Post) : FlowableOnSubscribe<Post> {
    // Author and summary are observed separately; the post is emitted on each update once both are loaded.
    override fun subscribe(emitter: FlowableEmitter<Post>) {
        val authorLoaded = Ref.BooleanRef()
        val summaryLoaded = Ref.BooleanRef()
        val contentApi = factory.bundle.generator
        // Without content details, it picks the persona whose id equals contactEmail and fails
        // with MissingAuthorException when none matches.
        val author = contentApi.getContentDetails(post.code.orEmpty(), post.contactEmail.orEmpty())
            .switchIfEmpty(contentApi.fetchPersonas(post.code.orEmpty(), true).map { list ->
                list.firstOrNull { it.id == post.contactEmail }
                    ?: throw ObservePostsUseCase.MissingAuthorException("Could not find author: ${post.contactEmail} for post: ${post.title}")
            })
        // Kept in the factory's reference so the subscription can be disposed from outside.
        factory.detailsState.element = author
            .flatMapPublisher(PostFlowStep(this, authorLoaded, summaryLoaded))
            .subscribeBy(onError = { emitter.onError(it) }, onNext = { emitter.onNext(post) })
        val storage = factory.bundle.settings
        factory.summaryState.element = storage.watchStorage(post.code.orEmpty())
            .switchIfEmpty(storage.findStorage(post.code.orEmpty()))
            .flatMapPublisher(SummaryFlowStep(this, authorLoaded, summaryLoaded))
            .subscribeBy(onError = { emitter.onError(it) }, onNext = { emitter.onNext(post) })
    }
}
