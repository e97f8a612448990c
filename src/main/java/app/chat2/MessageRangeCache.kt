package app.chat2

import app.paging.DisposableManager
import post.Post

/**
 * Message ranges keyed by time for the owning [MessageTimeline].
 */
internal class MessageRangeCache(val owner: MessageTimeline) : DisposableManager<Long, Post>() {

    // The first page is the newest messages; its key onwards (older messages) comes from the
    // timeline's previous-page load, and new messages arrive through its live stream, which
    // invalidates this source.
    override fun loadInitial(params: LoadInitialParams<Long>, callback: LoadInitialCallback<Long, Post>) {
        owner.loadInitialPage(c_2(callback), { invalidate() }, params.requestedLoadSize)
    }

    override fun loadAfter(params: LoadParams<Long>, callback: LoadCallback<Long, Post>) {
        owner.loadPreviousPage(a_2(callback), params.key, params.requestedLoadSize)
    }

    override fun loadBefore(params: LoadParams<Long>, callback: LoadCallback<Long, Post>) {
        callback.onResult(emptyList(), null)
    }
}
