/*
 * Sets or clears the username error on the fragment's helpInput from a ValidationResult. Only
 * INVALID and IS_CYDADOR show an error, each with its own string, and null or any other result
 * clears it. Nothing happens when helpInput is null.
 */
package onboarding2

import app.validation2.ValidationResult
import com.vitastudent.my.R
import functions.Consumer

class UsernameErrorObserver<T>(private val fragment: BaseSignUpDetailsFragment) : Consumer<T> {
  override fun accept(state: T) {
    when (state as ValidationResult?) {
      ValidationResult.INVALID -> fragment.helpInput?.setError(
        fragment.getString(R.string.feature_onboarding_default_username_error)
      )
      ValidationResult.IS_CYDADOR -> fragment.helpInput?.setError(
        fragment.getString(R.string.feature_onboarding_username_cydador_error)
      )
      else -> fragment.helpInput?.hideError()
    }
  }
}
