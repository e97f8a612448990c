/*
 * Predicate on a p_2 wrapper that passes its raw response, status 400 and the
 * insufficient-privilege error key to OnboardingViewModel.isAccessDenied and returns that result
 * without negating it.
 */
package onboarding

import com.cydador.android.features.onboarding.OnboardingViewModel
import functions.Predicate
import retrofit2.p_2

internal class InsufficientPrivilegeFilter<T>(val checker: OnboardingViewModel): Predicate<p_2<*>> {

    override fun test(response: p_2<*>) =
        OnboardingViewModel.isAccessDenied(
            checker,
            response.response(),
            400,
            "auth.error.insufficientPrivilege")
}
