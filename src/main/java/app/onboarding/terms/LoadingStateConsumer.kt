package app.onboarding.terms

class LoadingStateConsumer(
    private val viewModel: TermsAndConditionsViewModel
) : ix.f_2<fx.c_2> {

    /**
     * Ignores its argument; the config state becomes ConfigLoading.
     */
    override fun accept(t: fx.c_2?) {
        viewModel.mutableConfigState.postValue(TermsAndConditionsViewModel.TermsConfigurationState.ConfigLoading)
    }
}
