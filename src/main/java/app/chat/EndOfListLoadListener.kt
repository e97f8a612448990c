/*
 * Paged list boundary callback that logs and emits true on loadingSubject once the item at the end
 * has loaded.
 */
package app.chat

import logging.Logger
import androidx.paging.PagedList as ChatUpdate
import post.Post

class EndOfListLoadListener(
    private val viewModel: ChatViewModel
) : ChatUpdate.BoundaryCallback<Post>() {

    override fun onItemAtEndLoaded(post: Post) {
        Logger.info("Item at end loaded")
        viewModel.loadingSubject.onNext(true)
    }
}
