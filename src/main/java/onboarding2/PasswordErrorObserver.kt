/*
 * Maps a password validation result to the password field's error text. Both length errors fill in
 * the size from detailsViewModel.uiState, and the invalid case fills in minPasswordLength from the
 * current profile. A null result, or any value not listed here, clears the error.
 */
package onboarding2

import app.validation.PasswordValidationResult
import com.vitastudent.my.R
import functions.Consumer

class PasswordErrorObserver<T>(private val fragment: BaseSignUpDetailsFragment) : Consumer<T> {
  override fun accept(state: T) {
    // The when runs on the cast value, so null falls to the else branch and hides the error.
    when (state as PasswordValidationResult?) {
      PasswordValidationResult.TOO_SHORT -> fragment.binding!!.lSudfDetails.ciSudfPassword.setError(
        fragment.getString(R.string.feature_onboarding_password_length_error, fragment.detailsViewModel.uiState?.size)
      )
      PasswordValidationResult.TOO_LONG -> fragment.binding!!.lSudfDetails.ciSudfPassword.setError(
        fragment.getString(R.string.feature_onboarding_password_too_long_error, fragment.detailsViewModel.uiState?.size)
      )
      PasswordValidationResult.EQUAL_TO_USERNAME -> fragment.binding!!.lSudfDetails.ciSudfPassword.setError(
        fragment.getString(R.string.feature_onboarding_password_error_username)
      )
      PasswordValidationResult.EQUAL_TO_CYDADOR -> fragment.binding!!.lSudfDetails.ciSudfPassword.setError(
        fragment.getString(R.string.feature_onboarding_password_error_cydador)
      )
      PasswordValidationResult.STARTS_WITH_PASSWORD -> fragment.binding!!.lSudfDetails.ciSudfPassword.setError(
        fragment.getString(R.string.feature_onboarding_password_error_password)
      )
      // formViewModel.profile must hold a value, because the !! throws otherwise.
      PasswordValidationResult.INVALID -> fragment.binding!!.lSudfDetails.ciSudfPassword.setError(
          fragment.getString(
              R.string.feature_onboarding_password_invalid,
              fragment.formViewModel.profile.value!!.minPasswordLength
          )
      )
      else -> fragment.binding!!.lSudfDetails.ciSudfPassword.hideError()
    }
  }
}
