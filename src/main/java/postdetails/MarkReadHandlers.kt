package postdetails

import app.postdetails.MarkPostNotNewErrorConsumer
import app.postdetails.MarkPostNotNewSuccess
import com.cydador.android.ui.posts.details.PostDetailsViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import timber.log.Timber

/* The post details screen's marking of the opened post as read (set to not new): the outcome goes to the
   same handlers as the post's other not-new updates (MarkPostNotNewErrorConsumer, MarkPostNotNewSuccess). */

class MarkReadSubscribeHandler(@Suppress("UNUSED_PARAMETER") viewModel: PostDetailsViewModel) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        Timber.d("Setting post to not new")
    }
}

class MarkReadErrorHandler(private val viewModel: PostDetailsViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = MarkPostNotNewErrorConsumer<Throwable>(viewModel).accept(error)
}

class MarkReadCompleteHandler(@Suppress("UNUSED_PARAMETER") viewModel: PostDetailsViewModel) : () -> Unit {
    override fun invoke() = MarkPostNotNewSuccess.run()
}
