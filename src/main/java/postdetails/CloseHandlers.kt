package postdetails

import com.cydador.android.ui.posts.details.PostDetailsViewModel
import io.reactivex.functions.Action
import timber.log.Timber

/* The post details screen's closing of a post's payment (RequestPipeline.execute with PostStatus.CLOSED):
   progress is on while the request runs; the stored post reaches the screen through its post stream, and
   a failure goes to the payment actions' error mapping (a message, or an error type). */

typealias CloseErrorHandler = app.postdetails.PaymentErrorMapper

class CloseStartHandler(private val viewModel: PostDetailsViewModel) : Action {
    override fun run() {
        viewModel.progress.value = true
    }
}

class CloseSuccessHandler(@Suppress("UNUSED_PARAMETER") viewModel: PostDetailsViewModel) : Action {
    override fun run() {
        Timber.d("Closed the post's payment")
    }
}

class CloseFinishHandler(private val viewModel: PostDetailsViewModel) : Action {
    override fun run() {
        viewModel.progress.value = false
    }
}
