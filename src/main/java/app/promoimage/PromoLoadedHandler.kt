/*
 * Stores the loaded item's name as the image URL, sets update success, marks image absent and
 * preview present; every write is synchronous, so this must run on the main thread.
 */
package app.promoimage

import app.event.MediaItem

class PromoLoadedHandler(val viewModel: PromoImageSettingsViewModel) : (MediaItem) -> Unit {

	override fun invoke(mediaItem: MediaItem) {
		viewModel.imageUrl = mediaItem.name
		viewModel.updateState.value = PromoImageSettingsViewModel.UpdateState.SuccessState.instance
		viewModel.imageState.value = PromoImageSettingsViewModel.ImageState.AbsentState.instance
		viewModel.previewState.value = PromoImageSettingsViewModel.ImageState.PresentState.instance
	}
}
