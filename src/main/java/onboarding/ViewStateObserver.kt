package onboarding

import androidx.lifecycle.Observer
import com.cydador.android.features.onboarding.OnboardingViewModel

/**
 * Republishes step validity on each destination change.
 */
class ViewStateObserver<T>(private val viewModel: OnboardingViewModel) : Observer<Any> {

  /**
   * A value that is not a Destination throws ClassCastException.
   */
  override fun onChanged(destination: Any) = with(destination as Destination) {
    viewModel.publishStepValidity()
  }
}
