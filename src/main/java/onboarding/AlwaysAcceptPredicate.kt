package onboarding

import com.cydador.android.features.onboarding.OnboardingViewModel
import functions.Predicate
import network.result.Result
import java.util.Objects

internal class AlwaysAcceptPredicate<T>(val checker: OnboardingViewModel) : Predicate<Result<T>> {

    override fun test(t: Result<T>): Boolean {

        // Throws NullPointerException when checker.service is null; otherwise every result is
        // accepted.
        Objects.requireNonNull(checker.service)
        Objects.requireNonNull(checker.service)
        return true
    }
}
