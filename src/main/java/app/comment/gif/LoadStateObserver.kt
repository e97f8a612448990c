/*
 * Relays load states to the fragment: LOADED hides the spinner, and every non-null state goes to
 * the adapter along with the notification for its trailing status row.
 */
package app.comment.gif

import androidx.lifecycle.Observer
import app.gifs.ui.GifSearchViewModel

class LoadStateObserver<T>(private val owner: CommentGifFragment) : Observer<T> {
    override fun onChanged(value: T) {
        (value as GifSearchViewModel.LoadState?)?.let {
            if (value == GifSearchViewModel.LoadState.LOADED) {
                owner.showLoading(false)
            }
            owner.adapter.also { adapter ->
                // Add, remove or refresh the trailing state row
                val initialState = adapter.networkState
                val hadExtraRow = adapter.isNetworkStateVisible()
                adapter.networkState = it
                val hasExtraRow = adapter.isNetworkStateVisible()
                // Example: with 10 rows including the status row, removing it leaves itemCount 9,
                // which is the removed row's index; an added row sits at itemCount - 1.
                if (hadExtraRow != hasExtraRow) {
                    if (hadExtraRow) {
                        adapter.notifyItemRemoved(adapter.itemCount)
                    } else {
                        adapter.notifyItemInserted(adapter.itemCount - 1)
                    }
                } else if (hasExtraRow && initialState != it) {
                    adapter.notifyItemChanged(adapter.itemCount - 1)
                }
            }
        }
    }
}
