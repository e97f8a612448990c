/*
 * Handles each emitted post. It passes the post to postLiveData through j and, when the post needs
 * syncing, starts a sync through the post repository. The sync subscription is added to the view
 * model's disposables and also kept in syncDisposable.
 */
package app.postdetails

import app.booking2.Booking
import com.cydador.android.ui.posts.details.PostDetailsViewModel

class PostSubscribeAction(private val viewModel: PostDetailsViewModel) : (Booking) -> Unit {

    override fun invoke(post: Booking) {
        viewModel.postLiveData.j(post)
        // The sync is started at most once per view model
        if (post.needsSync && viewModel.syncDisposable == null) {
            val postId = post.id
            // syncDisposable is never cleared in this code, even after the sync completes or
            // fails. Later posts that still need syncing therefore start no new sync.
            val completable = viewModel.postInteractor.repository.syncPost(postId, false)
            val disposable = completable
                .q(ey.a_2.c)
                .o(PostSyncCompleteAction, PostSyncErrorHandler(viewModel))
            viewModel.disposables.b(disposable)
            viewModel.syncDisposable = disposable
        }
    }
}
