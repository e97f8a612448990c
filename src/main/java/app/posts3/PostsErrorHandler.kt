/*
 * Logs a posts stream error, passes it to the view model's logger, and posts
 * PostObservationState.Failure, which makes the reducer publish Empty.
 */
package app.posts3

import app.posts3.PostsViewModel.PostObservationState
import timber.log.Timber

internal class PostsErrorHandler(
    private val viewModel: PostsViewModel
) : (
    Throwable
) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.e(it, "Failed to observe posts")
        viewModel.logger.handle(it)
        viewModel.postsState.postValue(
            PostObservationState.Failure
        )
    }

}
