/*
 * Success callback that sets Accepted through setValue, so it must run on the main thread.
 */
package app.onboarding.terms

internal class AcceptTermsAction(private val viewModel: TermsAndConditionsViewModel) : () -> Unit {
    override fun invoke() = viewModel.mutableAcceptedState.setValue(TermsAndConditionsViewModel.TermsAcceptedState.Accepted)
}
