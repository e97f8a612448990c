/*
 * Observes the contact method and recomputes the view model's state on every change, including a
 * change to null.
 */
package onboarding

import androidx.lifecycle.Observer
import com.cydador.android.features.onboarding.OnboardingViewModel

class StateChangeObserver(val viewModel: OnboardingViewModel) : Observer<OnboardingViewModel.ContactMethod?> {
    override fun onChanged(method: OnboardingViewModel.ContactMethod?) {
        viewModel.updateState()
    }
}
