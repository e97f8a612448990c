/*
 * Posts the update failure state for any error; the error itself is ignored.
 */
package app.promoimage

class FailureHandler(val viewModel: PromoImageSettingsViewModel) : (Throwable) -> Unit {

	override fun invoke(p: Throwable) {
		viewModel.updateState.postValue(PromoImageSettingsViewModel.UpdateState.FailureState.instance)
	}
}
