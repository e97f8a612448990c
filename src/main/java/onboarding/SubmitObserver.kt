/*
 * Signals loading when a submission arrives.
 */
package onboarding

import com.cydador.android.features.onboarding.OnboardingViewModel

class SubmitObserver<T>(private val viewModel: OnboardingViewModel) : ix.f_2<Any> {

  override fun accept(activationDetails: Any) {
    // The pair's contents are not read; only the cast and the loading signal happen.
    with(activationDetails as Pair<VerificationInfo, String>) {
      viewModel.loadingSubject.d(true)
    }
  }
}
