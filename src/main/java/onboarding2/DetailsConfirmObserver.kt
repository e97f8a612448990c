/*
 * Shows or clears the confirm-password error, based on a Boolean that is true when the
 * confirmation matches.
 */
package onboarding2

import com.vitastudent.my.R
import functions.Consumer

class DetailsConfirmObserver<T>(private val fragment: BaseSignUpDetailsFragment) : Consumer<T> {
  override fun accept(state: T) {
    // Any value that is not a Boolean makes the cast throw, and binding must be non-null when this
    // runs.
    val valid = state as Boolean
    if (!valid) {
      fragment.binding!!.lSudfDetails.ciSudfConfirmPassword.setError(
        fragment.getString(R.string.feature_onboarding_details_confirm_error)
      )
    } else {
      fragment.binding!!.lSudfDetails.ciSudfConfirmPassword.hideError()
    }
  }
}
