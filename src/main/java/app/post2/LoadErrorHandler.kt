/*
 * Reports a failed load to the chain's onState as a LoadState that carries the error.
 */
package app.post2

import io.reactivex.functions.Consumer

class LoadErrorHandler(val owner: PostLoadChain, val postId: String) : Consumer<Throwable> {
    override fun accept(o: Throwable) {
        owner.onState(PostLoader.LoadState(postId, error = o))
    }
}
