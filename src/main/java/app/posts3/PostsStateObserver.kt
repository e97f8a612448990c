/*
 * When postsState changes, it runs the shared reducer with the new posts value and the current
 * persona and sync values.
 */
package app.posts3

import androidx.lifecycle.Observer
import app.posts3.PostsViewModel.PostObservationState

internal class PostsStateObserver(
    private val handler: PostsStateReducer,
    private val viewModel: PostsViewModel
) : Observer<PostObservationState> {
    override fun onChanged(value: PostObservationState?) {
        handler.invoke(
            viewModel.personaState.value, value, viewModel.syncState.value
        )
    }
}
