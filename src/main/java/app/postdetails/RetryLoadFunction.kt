package app.postdetails

import com.cydador.android.ui.posts.details.PostDetailsViewModel

class RetryLoadFunction(private val viewModel: PostDetailsViewModel) : () -> Unit {
    override fun invoke() {
        // postValue may be called from any thread; observers see Pending later, on the main
        // thread.
        viewModel.stateLiveData.postValue(PostDetailsViewModel.ResultState.Pending)
    }
}
