/*
 * Ends onboarding through finishOnboarding on every emitted event and ignores the value itself.
 */
package onboarding

import com.cydador.android.features.onboarding.OnboardingActivity
import io.reactivex.functions.Consumer

class OnboardingFinishConsumer(val activity: OnboardingActivity) : Consumer<Any> {
    override fun accept(t: Any) {
        OnboardingActivity.finishOnboarding(activity)
    }
}
