/*
 * When syncState changes, it runs the shared reducer with the new sync value and the current
 * persona and posts values.
 */
package app.posts3

import androidx.lifecycle.Observer
import app.posts3.PostsViewModel.SyncState

internal class SyncStateObserver2(
    private val handler: PostsStateReducer,
    private val viewModel: PostsViewModel
) : Observer<SyncState> {
    override fun onChanged(value: SyncState?) {
        handler.invoke(
            viewModel.personaState.value, viewModel.postsState.value, value
        )
    }
}
