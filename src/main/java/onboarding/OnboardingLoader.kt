package onboarding

import com.cydador.android.features.onboarding.OnboardingViewModel

class OnboardingLoader(
  private val viewModel: OnboardingViewModel
) : ix.h_2<Any, Any?> {

  override fun apply(t: Any?): Any? {
    return with(t as Pair<VerificationInfo, String>) {
      // The previous response is cleared first; email is preferred, and phone is used when email
      // is null.
      viewModel.responseBody = null
      return viewModel.onboardingRepository.signIn(first.email ?: first.phone, second)
          .w(ey.a_2.c)
          .z()
    }
  }
}
