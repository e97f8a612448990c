package app.postdetails

import com.cydador.android.ui.posts.details.PostDetailsViewModel

/** A poll's voters could not be loaded: logged and recorded; the post shows without them. */
class PollVotersErrorHandler(private val viewModel: PostDetailsViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        x00.a_2.a.e(error, "Failed to load the poll's voters")
        viewModel.logger.log(error)
    }
}
