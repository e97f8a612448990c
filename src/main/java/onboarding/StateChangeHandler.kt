package onboarding

import com.cydador.android.core.SessionState
import com.cydador.android.features.onboarding.OnboardingViewModel

class StateChangeHandler(private val viewModel: OnboardingViewModel) : (OnboardingViewModel.UiState) -> Unit {

  override fun invoke(state: OnboardingViewModel.UiState) {
    viewModel.state = state
    viewModel.stepLiveData.j(
        if (state.isError && state.emailConfirmationError == null) {
          when (viewModel.sessionTracker.state) {
            SessionState.Started -> Destination.Done
            SessionState.Unknown -> Destination.Loading
            else -> Destination.Done
          }
        } else {
          Destination.Loading
        }
    )
  }
}
