/*
 * Callback that requests the CAMERA permission through the picker with request code 325, the same
 * code openCamera uses.
 */
package photopicker

import android.Manifest
import com.afollestad.materialdialogs.DialogAction
import d3.g_2

class CameraPermissionListener(
    val picker: PhotoPicker
) : g_2.f_2 {
    override fun a(dialog: g_2, which: DialogAction) {
        picker.requestPermission(Manifest.permission.CAMERA, 325)
    }
}
