package app.repository

import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * One create call whose answer is fetched again, stored and then handed to the subscriber whose
 * emitter it is built with: [run] takes the call, the fetch of the stored form from its answer, the
 * save and the mapping to the domain value. A failure at any step reaches the emitter as an error,
 * and disposing the subscriber stops the chain.
 */
abstract class FetchCydadorOperation<Remote, Local, Domain>(private val emitter: SingleEmitter<*>) {

    protected fun run(call: Single<Remote>, fetch: (Remote) -> Single<Local>, save: (Local) -> Unit, toDomain: (Local) -> Domain) {
        @Suppress("UNCHECKED_CAST")
        val output = emitter as SingleEmitter<Domain>
        output.setDisposable(
            call.flatMap { fetch(it) }
                .map { local -> save(local); toDomain(local) }
                .subscribe({ output.onSuccess(it) }, { output.tryOnError(it) })
        )
    }
}
