/*
 * After a successful save, reports a finished LoadState for the item to onState.
 */
package app.post2

import io.reactivex.functions.Consumer

class ResultSuccessHandler(val owner: PostLoadChain, val postId: String) : Consumer<String> {
    override fun accept(o: String) {
        owner.onState(PostLoader.LoadState(postId, finished = true))
    }
}
