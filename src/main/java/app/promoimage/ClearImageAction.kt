/*
 * Clears the stored image URL, posts delete success, then marks the image and remove states
 * absent.
 */
package app.promoimage

class ClearImageAction(val viewModel: PromoImageSettingsViewModel) : () -> Unit {

	override fun invoke() {
		viewModel.imageUrl = null
		viewModel.deleteState.postValue(PromoImageSettingsViewModel.DeleteState.SuccessState.instance)
		viewModel.setImageUrl(null)
	}
}
