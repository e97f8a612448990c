/*
 * Accepts a result only when OnboardingViewModel.isAccessDenied returns false for its response,
 * status 400 and the insufficient-privilege key, the negation of InsufficientPrivilegeFilter.
 */
package onboarding

import com.cydador.android.features.onboarding.OnboardingViewModel
import functions.Predicate
import network.result.Result

internal class NotInsufficientPrivilegePredicate<T>(val checker: OnboardingViewModel) : Predicate<Result<T>> {

    override fun test(result: Result<T>) = !OnboardingViewModel.isAccessDenied(
        checker,
        result.response,
        400,
        "auth.error.insufficientPrivilege")
}
