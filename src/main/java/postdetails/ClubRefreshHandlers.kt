package postdetails

import com.cydador.android.ui.posts.details.PostDetailsViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import timber.log.Timber

/* The post details screen's refresh of the post's padoq (refreshClub.repository.fetch(clubId)): the fetched
   padoq reaches the screen through the padoq stream it observes; a failure is logged and recorded. */

class ClubRefreshSubscribeHandler(@Suppress("UNUSED_PARAMETER") viewModel: PostDetailsViewModel) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        Timber.d("Refreshing the post's padoq")
    }
}

class ClubRefreshErrorHandler(private val viewModel: PostDetailsViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error, "Unable to refresh the post's padoq")
        viewModel.logger.log(error)
    }
}

class ClubRefreshCompleteHandler(@Suppress("UNUSED_PARAMETER") viewModel: PostDetailsViewModel) : () -> Unit {
    override fun invoke() {
        Timber.d("Refreshed the post's padoq")
    }
}
