/*
 * Accepts a result only when OnboardingViewModel.isAccessDenied returns false for its response,
 * status 400 and the bad-credentials error key.
 */
package onboarding

import com.cydador.android.features.onboarding.OnboardingViewModel
import functions.Predicate
import network.result.Result

internal class NotBadCredentialsPredicate<T>(val checker: OnboardingViewModel) : Predicate<Result<T>> {

    override fun test(result: Result<T>) = !OnboardingViewModel.isAccessDenied(
        checker,
        result.response,
        400,
        "auth.error.badCredentials")
}
