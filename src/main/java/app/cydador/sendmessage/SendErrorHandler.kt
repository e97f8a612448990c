/*
 * Handles a failed send by passing the error to errorReporter. It then sets NoInternetState for
 * network errors or ErrorRetryState for anything else, and SendMessageStateObserver shows each
 * state as its own toast.
 */
package app.cydador.sendmessage

import app.drawer.isNetworkError

internal class SendErrorHandler (
    private val viewModel: SendMessageViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        viewModel.errorReporter.handle(error)
        x00.a_2.a.e(error, "Failed to send message")
        if (error.isNetworkError()) {
            viewModel.mutableState.value = SendMessageViewModel.SendMessageState.NoInternetState
        } else {
            viewModel.mutableState.value = SendMessageViewModel.SendMessageState.ErrorRetryState
        }
    }
}
