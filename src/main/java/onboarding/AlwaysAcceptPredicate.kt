package onboarding

import com.cydador.android.features.onboarding.OnboardingViewModel
import io.reactivex.functions.Predicate
import java.util.Objects

internal class AlwaysAcceptPredicate<T>(val checker: OnboardingViewModel) : Predicate<T> {

    override fun test(t: T): Boolean {

        // Throws NullPointerException when checker.onboardingRepository is null; otherwise every result is
        // accepted.
        Objects.requireNonNull(checker.onboardingRepository)
        Objects.requireNonNull(checker.onboardingRepository)
        return true
    }
}
