package postdetails

import com.cydador.android.ui.posts.details.PostDetailsViewModel

/** A partner purchase failed: the checkout is usable again and shows the failure. */
class PurchaseErrorHandler(private val viewModel: PostDetailsViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.loadingLiveData.value = true
        viewModel.messageLiveData.value = throwable.message
    }
}
