package app.postdetails

import com.cydador.android.ui.posts.details.PostDetailsViewModel

/** The details screen's sync of a post failed: logged and recorded; the post shown stays as it is. */
class PostSyncErrorHandler(private val viewModel: PostDetailsViewModel) : ix.f_2<Throwable> {
    override fun accept(throwable: Throwable) {
        x00.a_2.a.e(throwable, "Unable to sync post")
        viewModel.logger.log(throwable)
    }
}
