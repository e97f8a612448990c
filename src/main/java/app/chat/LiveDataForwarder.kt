/*
 * Hands each paged message list to the fragment's adapter, including null, and does nothing while
 * no adapter exists.
 */
package app.chat

class LiveDataForwarder<T>(val owner: ChatInfoObserver<*>) : androidx.lifecycle.Observer<T> {
    override fun onChanged(data: T) {
        val update = data as androidx.paging.PagedList<*>?
        owner.fragment.messageAdapter?.let { it.submitList(update as androidx.paging.PagedList<post.Post>?) }
    }
}
