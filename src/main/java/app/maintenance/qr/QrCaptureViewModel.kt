/*
 * Holds the QR capture screen's state as LiveData of UiState and exposes the loader and error
 * reporter used by the redirection handlers. Those handlers replace the whole state with a new
 * UiState, so every other field falls back to its default.
 */
package app.maintenance.qr

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.listing.PostDestination
import app.network.ErrorHandler
import disposables.BoundedBuffer
import app.persona.PersonaRepository
import reactive.ResponseHolder

class QrCaptureViewModel(
    private val repository: PersonaRepository,
    val loader: ResponseHolder,
    val errorReporter: ErrorHandler
) : ViewModel() {
    val uiState: MutableLiveData<UiState> = MutableLiveData<UiState>()
    val disposables = BoundedBuffer(0)

    /**
     * With its defaults, a UiState means not loading, no error, no internet problem and no link.
     */
    data class UiState(
        val loading: Boolean = false,
        val error: Throwable? = null,
        val unexpectedError: Throwable? = null,
        val noInternet: Boolean = false,
        val redirectionLink: PostDestination? = null
    )

    /**
     * Always returns a QrCaptureViewModel built from its three dependencies, whatever modelClass
     * is requested.
     */
    class QrCaptureViewModelFactory(
        private val repository: PersonaRepository,
        private val loader: ResponseHolder,
        private val errorReporter: ErrorHandler
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return QrCaptureViewModel(repository, loader, errorReporter) as T
        }
    }
}
