/*
 * Publishes each ConfigLoaded result to the view model's mutable config state through postValue,
 * where the config state's observers pick it up.
 */
package app.onboarding.terms

class ContentStateHandler(
    private val viewModel: TermsAndConditionsViewModel
) : Function1<TermsAndConditionsViewModel.TermsConfigurationState.ConfigLoaded, Unit> {

    override fun invoke(t: TermsAndConditionsViewModel.TermsConfigurationState.ConfigLoaded) {
        viewModel.mutableConfigState.postValue(t)
    }
}
