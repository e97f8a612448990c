package app.posts3

import app.posts3.PostsViewModel.PostObservationState

internal class PostsSuccessConsumer(
    private val viewModel: PostsViewModel
) : (PostObservationState.Success) -> Unit {
    override fun invoke(it: PostObservationState.Success) {
        // Posted from the io thread. LiveData delivers only the last of values posted in quick
        // succession.
        viewModel.postsState.postValue(it)
    }

}
