/*
 * Copies each SyncState it observes into the view model's syncState, which the content mediator
 * watches.
 */
package app.posts3

import androidx.lifecycle.Observer
import app.posts3.PostsViewModel.SyncState

internal class SyncPostsObserver(
    private val viewModel: PostsViewModel
) : Observer<SyncState> {
    override fun onChanged(value: SyncState?) {
        viewModel.syncState.value = value
    }

}
