/*
 * Wraps a fetched link string in a PostDestination with baseUrl and publishes it as the only field
 * of a new UiState.
 */
package app.maintenance.qr

import app.listing.PostDestination
import app.maintenance.qr.QrCaptureViewModel.UiState

class RedirectionLinkHandler(
    private val viewModel: QrCaptureViewModel,
    private val baseUrl: String
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.uiState.value = UiState(
            redirectionLink = PostDestination(baseUrl, it)
        )
    }
}
