/*
 * Turns any error into ConfigError on the view model's config state; the throwable itself is
 * discarded.
 */
package app.onboarding.terms

class ErrorStateHandler(
    private val viewModel: TermsAndConditionsViewModel
) : Function1<Throwable, Unit> {

    override fun invoke(t: Throwable) {
        viewModel.mutableConfigState.postValue(TermsAndConditionsViewModel.TermsConfigurationState.ConfigError)
    }
}
