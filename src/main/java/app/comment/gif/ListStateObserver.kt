/*
 * Passes each non-null paged list it observes to the fragment's adapter.
 */
package app.comment.gif

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import app.file.FilePair

class ListStateObserver<T>(private val owner: CommentGifFragment) : Observer<T> {
    override fun onChanged(value: T) {
        (value as PagedList<FilePair>?)?.let {
            owner.adapter.submitList(it)
        }
    }
}
