/*
 * Turns a failure into a UiState with exactly one field set: noInternet, error or unexpectedError.
 */
package app.maintenance.qr

import app.drawer.isNetworkError
import app.maintenance.qr.QrCaptureViewModel.UiState
import com.cydador.android.domain.usecase.NoRedirectionLinks
import x00.a_2

class RedirectionErrorHandler(private val viewModel: QrCaptureViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        when {
            // The network check comes first, so a network failure is never reported or logged,
            // even if it is also NoRedirectionLinks.
            it.isNetworkError() -> {
                viewModel.uiState.value = UiState(
                    noInternet = true
                )
            }
            it is NoRedirectionLinks -> {
                viewModel.uiState.value = UiState(
                    error = it
                )
            }
            else -> {
                // Only errors outside both known cases go to the error reporter and the log.
                viewModel.errorReporter.onError(it)
                a_2.a.e(it, "Unable to get redirection links")
                viewModel.uiState.value = UiState(
                    unexpectedError = it
                )
            }
        }
    }
}
