package onboarding

import com.cydador.android.features.onboarding.OnboardingViewModel
import com.cydador.android.features.onboarding.OnboardingViewModel.ContactMethod

class StateChangeHandler(private val viewModel: OnboardingViewModel) : (OnboardingViewModel.UiState) -> Unit {

  override fun invoke(state: OnboardingViewModel.UiState) {
    viewModel.state = state
    // The settings arrive off the main thread, so the contact method is posted.
    viewModel.contactTypeLiveData.postValue(
        if (state.isPhoneSelected && state.isLoading) {
          // SMS and email both allowed: the current choice stays.
          when (viewModel.contactTypeLiveData.value) {
            ContactMethod.EMAIL -> ContactMethod.EMAIL
            else -> ContactMethod.PHONE
          }
        } else if (state.isPhoneSelected) {
          ContactMethod.PHONE
        } else {
          ContactMethod.EMAIL
        }
    )
  }
}
