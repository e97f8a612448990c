/*
 * Shows name validation results: it hides the title progress bar, turns each ValidationError into
 * an inline field error or a toast, and rechecks the save button afterwards.
 */
package createprofile2

import android.view.View
import androidx.lifecycle.Observer
import com.vitastudent.my.R
import validation.ValidationError

class ProfileErrorObserver(private val fragment: CreateCydadorProfileFragment) :
    Observer<ValidationError?> {

    override fun onChanged(value: ValidationError?) {
        fragment.binding!!.pbCcppTitle.visibility = View.GONE
        if (value != null) {
            // Any non-null error first clears the name field's compound drawables.
            fragment.binding!!.etCcppName.setCompoundDrawables(null, null, null, null)
            when (value) {
                ValidationError.VALUE_IS_TAKEN -> {
                    fragment.binding!!.tilCcppName.error =
                        fragment.getString(R.string.create_cydador_profile_name_taken)
                }

                ValidationError.VALUE_TOO_SHORT -> {
                    fragment.binding!!.tilCcppName.error =
                        fragment.getString(R.string.create_cydador_profile_name_format_error)
                }

                // A generic error goes to a toast and leaves any existing inline error on the
                // field as it is.
                ValidationError.GENERIC -> {
                    fragment.showToastRes(
                        R.string.create_cydador_profile_name_generic_error,
                        android.R.drawable.stat_notify_error
                    )
                }

                else -> {
                    // Other error kinds clear the inline error, just as a null value does.
                    fragment.binding!!.tilCcppName.isErrorEnabled = false
                }
            }
        } else {
            fragment.binding!!.tilCcppName.isErrorEnabled = false
        }
        fragment.updateSaveButton()
    }
}
