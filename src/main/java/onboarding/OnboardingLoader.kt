/*
 * Starts sign-in from a pair of verification info and a string, and returns the repository result
 * wrapped in a stream.
 */
package onboarding

import com.cydador.android.features.onboarding.OnboardingViewModel

class OnboardingLoader(
  private val viewModel: OnboardingViewModel
) : ix.h_2<Any, cx.p_2<network.result.Result<app.post.PostQuery>>> {

  override fun apply(t: Any?): cx.p_2<network.result.Result<app.post.PostQuery>> {
    return with(t as Pair<VerificationInfo, String>) {
      // The previous response body is cleared before a new sign-in begins.
      viewModel.responseBody = null
      // The email is used if present, else the phone; if both are null, the !! throws
      // NullPointerException.
      return cx.v_2.of(viewModel.onboardingRepository.signIn((first.email ?: first.phone)!!, second))
          .w(ey.a_2.c)
          .z()
    }
  }
}
