/*
 * Turns the upload error type into a message for the user.
 */
package app.photoid

import androidx.lifecycle.Observer
import com.cydador.android.ui.alrimex.addphotoid.AddPhotoIdStateViewModel
import com.vitastudent.my.R

internal class ErrorMessageObserver<T>(private val fragment: AddPhotoIdFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // Two types get their own message. INTERNAL_SERVER_ERROR, null and any other value all
        // fall through to the internal server error message.
        val errorMessage: Int = when (t as AddPhotoIdStateViewModel.ErrorType?) {
            AddPhotoIdStateViewModel.ErrorType.USER_NOT_HAVE_ACCOUNT -> R.string.payment_setup_add_photo_id_you_have_not_active_account_error
            AddPhotoIdStateViewModel.ErrorType.USER_IS_NOT_AUTHORIZED -> R.string.payment_setup_add_photo_id_user_is_not_authorized_error
            else -> R.string.payment_setup_add_photo_id_internal_server_error
        }
        fragment.showMessage(errorMessage)
    }
}
