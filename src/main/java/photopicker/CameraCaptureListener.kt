/*
 * Callback whose a method forwards its stored file, which may be null, to PhotoPicker.openCamera.
 */
package photopicker

import com.afollestad.materialdialogs.DialogAction
import d3.g_2
import java.io.File

class CameraCaptureListener(
    val picker: PhotoPicker,
    val file: File?
) : g_2.f_2 {
    override fun a(dialog: g_2, which: DialogAction) {
        picker.openCamera(file)
    }
}
