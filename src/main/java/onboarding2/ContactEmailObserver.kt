/*
 * Shows or clears the error on the confirm-contact-email field, based on a Boolean that is true
 * when the value is valid.
 */
package onboarding2

import com.vitastudent.my.R
import functions.Consumer

class ContactEmailObserver<T>(private val fragment: BaseSignUpDetailsFragment) : Consumer<T> {
  override fun accept(state: T) {
    // The value must be a Boolean. Binding is read with !!, so this may only run while the
    // fragment's view exists.
    val valid = state as Boolean
    if (!valid) {
      fragment.binding!!.lSudfDetails.ciConfirmContactEmail.setError(
        fragment.getString(R.string.feature_onboarding_contact_email_confirm_error)
      )
    } else {
      fragment.binding!!.lSudfDetails.ciConfirmContactEmail.hideError()
    }
  }
}
