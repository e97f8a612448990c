/*
 * Delegates to the view model's isAccessDenied check, passing status 400 and the bad-credentials
 * error key, so only that specific failure passes the filter.
 */
package onboarding

import com.cydador.android.features.onboarding.OnboardingViewModel
import io.reactivex.functions.Predicate
import retrofit2.Response
import java.io.IOException

/**
 * Predicate for a 400 response carrying the bad credentials error
 */
class BadCredentialsPredicate(val viewModel: OnboardingViewModel) : Predicate<Response<*>> {
    @Throws(IOException::class)
    override fun test(response: Response<*>): Boolean {
        return OnboardingViewModel.isAccessDenied(viewModel, response, 400, "auth.error.badCredentials")
    }
}
