package app.listing

import app.listing.PostFormViewModel.FormState
import logging.Logger

/** Reports a failed load and publishes it as a state with no post. */
class FormErrorHandler(private val viewModel: PostFormViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.e(error, "Unable to load the form")
        viewModel.errorHandler.handle(error)
        viewModel.formState.postValue(FormState(error = error))
    }
}
