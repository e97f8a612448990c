/*
 * Turns a password validation result into the text and visibility of the reset screen's
 * description view. Results with a message rewrite the text, length-based ones inserting the view
 * model's current minimum length; results without one leave the old text. The view then shows for
 * every result except VALID.
 */
package app.resetpassword

import android.widget.TextView
import androidx.lifecycle.Observer
import app.ui2.ViewUtils
import app.validation.PasswordValidationResult
import com.cydador.android.ui.main.me.account.resetpassword.AccountResetPasswordActivity
import com.vitastudent.my.R

class PasswordErrorObserver(
    private val activity: AccountResetPasswordActivity
) : Observer<PasswordValidationResult?> {

    /**
     * Displays the appropriate error message based on password validation result.
     */
    override fun onChanged(it: PasswordValidationResult?) {
        // A null result changes nothing, not even visibility.
        it ?: return
        val errorMessage: String? = when (it) {
            PasswordValidationResult.TOO_SHORT -> {
                // currentPasswordLength may still be null before settings arrive; it is passed to
                // getString as is.
                activity.getString(
                    R.string.password_length_error,
                    activity.viewModel.currentPasswordLength()
                )
            }

            PasswordValidationResult.TOO_LONG -> {
                activity.getString(
                    R.string.password_too_long_error,
                    activity.viewModel.currentPasswordLength()
                )
            }

            PasswordValidationResult.EQUAL_TO_USERNAME -> {
                activity.getString(R.string.change_password_error_username)
            }

            PasswordValidationResult.EQUAL_TO_CYDADOR -> {
                activity.getString(R.string.password_error_cydador)
            }

            PasswordValidationResult.STARTS_WITH_PASSWORD -> {
                activity.getString(R.string.password_error_password)
            }

            PasswordValidationResult.INVALID -> {
                activity.getString(
                    R.string.password_invalid_error_description,
                    activity.viewModel.currentPasswordLength()
                )
            }

            else -> null
        }
        // Only results with a message replace the text; others keep the earlier one.
        errorMessage?.let {
            activity.findViewById<TextView>(R.id.tv_carp_password_invalid_description).text = it
        }
        // Unlisted results other than VALID keep the view visible, still showing the previous
        // message.
        ViewUtils.setVisible(
            activity.findViewById<TextView>(R.id.tv_carp_password_invalid_description),
            it != PasswordValidationResult.VALID
        )
    }
}
