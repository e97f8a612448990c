/*
 * Posts ConfigLoading to the view model's config state each time accept receives a Disposable; the
 * Disposable itself, even null, is ignored.
 */
package app.onboarding.terms

class LoadingStateConsumer(
    private val viewModel: TermsAndConditionsViewModel
) : ix.f_2<io.reactivex.disposables.Disposable> {

    override fun accept(t: io.reactivex.disposables.Disposable?) {
        viewModel.mutableConfigState.postValue(TermsAndConditionsViewModel.TermsConfigurationState.ConfigLoading)
    }
}
