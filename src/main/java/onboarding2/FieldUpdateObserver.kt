/*
 * Handles birth-date changes from the sign-up form. An under-age state shows an alert with a
 * single OK button, puts the age into the message and clears focus from the date field. A selected
 * date writes the formatted date into the field, moves focus to the next input and then toggles
 * the keyboard.
 */
package onboarding2

import app.ui2.ViewUtils
import com.vitastudent.my.R
import dialogs.AlertDialog
import functions.Consumer
import onboarding2.SignUpViewModel.BirthDateState

class FieldUpdateObserver<T>(private val fragment: BaseSignUpDetailsFragment) : Consumer<T> {

    override fun accept(state: T) {
        // Any value that is not a BirthDateState makes this cast throw.
        val birthDateState = state as BirthDateState
        when (birthDateState) {
            is BirthDateState.UnderAgeState -> {
                // Show under age alert dialog
                AlertDialog.AlertDialogBuilder(fragment.requireContext()).apply {
                    setFormattedMessage(
                        R.string.feature_onboarding_signup_dob_young,
                        birthDateState.age
                    )
                    setPositiveButton(R.string.core_ok)
                    show()
                }
                // Focus is cleared right after show() is called, while the alert is still on
                // screen.
                fragment.binding!!.lSudfDetails.ciSudfDob.clearFocus()
            }
            is BirthDateState.DateSelectedState ->{
                fragment.binding!!.lSudfDetails.ciSudfDob
                    .editText.setText(
                        birthDateState.date?.format(fragment.dateFormatter)
                    )
                // Contact email comes next only while it is visible; otherwise focus goes straight
                // to the password field.
                if (ViewUtils.isVisible(fragment.binding!!.lSudfDetails.ciContactEmail)) {
                    fragment.binding!!.lSudfDetails.ciContactEmail.requestFocus()
                } else {
                    fragment.binding!!.lSudfDetails.ciSudfPassword.requestFocus()
                }
                fragment.toggleKeyboard()
            }
        }

    }
}
