/*
 * Receives the camera result: a URI becomes the current path and is passed on for preview, while
 * null shows a could-not-take-photo message.
 */
package app.photoid

import android.net.Uri
import com.vitastudent.my.R

internal class CameraUriCallback(private val fragment: AddPhotoIdFragment) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        uri?.let {
            fragment.viewModel.let {
                val path = uri.toString()
                it.errorMessage.l(path)
                it.currentText = path
            }
        } ?: run {
            fragment.showMessage(R.string.payment_setup_add_photo_could_no_take_photo_message)
        }
    }

}
