/*
 * On subscription, reports a loading LoadState for the item to the chain's onState.
 */
package app.post2

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class LoadingStarter(val owner: PostLoadChain, val postId: String) : Consumer<Disposable> {
    override fun accept(o: Disposable) {
        owner.onState(PostLoader.LoadState(postId, loading = true))
    }
}
