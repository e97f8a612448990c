package app.listing

import app.listing.PostFormViewModel.FormState

/** Keeps the loaded post and publishes the form state; it runs off the main thread. */
class FormLoadedHandler(private val viewModel: PostFormViewModel) : (FormState) -> Unit {
    override fun invoke(state: FormState) {
        viewModel.loadedPost = state.post
        viewModel.formState.postValue(state)
    }
}
