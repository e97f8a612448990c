/*
 * Handles a failure of the post subscription in three steps. The error goes to x00.a_2.a.e with
 * the post id, then to the view model's logger, and is then passed to throwableLiveData through j.
 */
package app.postdetails

import com.cydador.android.ui.posts.details.PostDetailsViewModel
import livedata.j

class PostObserveErrorHandler(private val viewModel: PostDetailsViewModel, private val postId: String) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        x00.a_2.a.e(error, "Failed to observe post: $postId")
        viewModel.logger.logError(error)
        viewModel.throwableLiveData.j(error)
    }
}
