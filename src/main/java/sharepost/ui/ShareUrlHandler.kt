package sharepost.ui

import sharepost.ui.SharePostViewModel.ShareUiState

/**
 * Posts a state holding only the received URL, which also clears loading and both error flags.
 */
internal class ShareUrlHandler(private val viewModel: SharePostViewModel) : (String) -> Unit {
	override fun invoke(url: String) {
		viewModel.uiState.value = ShareUiState(url = url)
	}
}
