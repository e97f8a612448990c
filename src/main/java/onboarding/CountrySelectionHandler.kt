package onboarding

import com.cydador.android.features.onboarding.OnboardingActivity
import keys.StringIntKey

/**
 * Passes the selected region to the view model
 */
class CountrySelectionHandler(val activity: OnboardingActivity) : (StringIntKey) -> Unit {
    /**
     * Being a function type, an instance fits any (StringIntKey) -> Unit callback.
     */
    override fun invoke(p1: StringIntKey) {
        activity.viewModel.selectRegion(p1)
    }
}
