package photopicker

import android.Manifest
import d3.b_2
import d3.g_2

class CameraPermissionListener(
    val picker: PhotoPicker
) : g_2.f_2 {
    override fun a(dialog: g_2, which: b_2) {
        // Uses request code 325, the same one PhotoPicker uses for camera permission.
        picker.requestPermission(Manifest.permission.CAMERA, 325)
    }
}
