/*
 * Puts the invalid-email error on the contact email field when given false and clears it when
 * given true.
 */
package onboarding2

import com.vitastudent.my.R
import functions.Consumer

class EmailValidObserver<T>(private val fragment: BaseSignUpDetailsFragment) : Consumer<T> {
  override fun accept(state: T) {
    // The value must be a Boolean, and binding must be non-null while the view exists.
    val valid = state as Boolean
    if (!valid) {
      fragment.binding!!.lSudfDetails.ciContactEmail.setError(
        fragment.getString(R.string.feature_onboarding_email_invalid_error)
      )
    } else {
      fragment.binding!!.lSudfDetails.ciContactEmail.hideError()
    }
  }
}
