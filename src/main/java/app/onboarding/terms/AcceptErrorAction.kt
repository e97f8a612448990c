/*
 * Error callback that ignores the throwable and sets AcceptError, using setValue, which must run
 * on the main thread.
 */
package app.onboarding.terms

internal class AcceptErrorAction(private val viewModel: TermsAndConditionsViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.mutableAcceptedState.setValue(TermsAndConditionsViewModel.TermsAcceptedState.AcceptError)
    }
}
