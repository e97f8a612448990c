/*
 * Turns each id into a fetch-and-save of the post and reports loading, error and finished states
 * through onState. An error is reported and then replaced by the id, so the id is emitted on
 * success and on failure alike.
 */
package app.post2

import io.reactivex.Observable
import io.reactivex.functions.Function

class PostLoadChain(val loader: PostLoader, val postId: String, val onState: Function1<PostLoader.LoadState, Unit>) : Function<String, Observable<String>> {
    override fun apply(o: String): Observable<String> {
        return loader.api.fetchAndSavePost(o, postId)
            .toSingleDefault(o)
            .doOnSubscribe(LoadingStarter(this, o))
            .doOnError(LoadErrorHandler(this, o))
            .doOnSuccess(ResultSuccessHandler(this, o))
            .onErrorReturnItem(o)
            .toObservable()
    }
}
