/*
 * Observer that shows the image upload error toast on the settings activity when a non-null
 * Throwable arrives; a null value shows nothing.
 */
package app.dranelio

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.settings.yourprofile.CydadorDraneLioSettingsActivity
import com.vitastudent.my.R
import app.feedback.showErrorToast

internal class AvatarUploadErrorObserver<T>(
    val activity: CydadorDraneLioSettingsActivity
) : Observer<T> {

    override fun onChanged(t: T) {
        (t as Throwable?)?.let {
            activity.showErrorToast(R.string.me_image_upload_error_message)
        }
    }
}
