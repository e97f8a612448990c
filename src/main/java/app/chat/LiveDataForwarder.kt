package app.chat

class LiveDataForwarder<T>(val owner: ChatInfoObserver<*>) : androidx.lifecycle.Observer<T> {
    override fun onChanged(data: T) {
        // A null update is passed on as is; nothing happens without an adapter.
        val update = data as g1.i_2<*>?
        owner.fragment.messageAdapter?.let { it.submitList(update as g1.i_2<post.Post>?) }
    }
}
