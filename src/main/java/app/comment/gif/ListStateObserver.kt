package app.comment.gif

import androidx.lifecycle.Observer
import paging.ChatUpdate

class ListStateObserver<T>(private val owner: CommentGifFragment) : Observer<T> {
    override fun onChanged(value: T) {
        (value as ChatUpdate?)?.let {
            owner.adapter.submitList(it)
        }
    }
}
