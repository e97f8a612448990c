/*
 * On any error, sets preview to present synchronously, then posts the delete failure state.
 */
package app.promoimage

class LoadErrorHandler(val viewModel: PromoImageSettingsViewModel) : (Throwable) -> Unit {

	override fun invoke(p: Throwable) {
		viewModel.previewState.value = PromoImageSettingsViewModel.ImageState.PresentState.instance
		viewModel.deleteState.postValue(PromoImageSettingsViewModel.DeleteState.FailureState.instance)
	}
}
