package photopicker

import d3.b_2
import d3.g_2
import java.io.File

class CameraCaptureListener(
    val picker: PhotoPicker,
    val file: File?
) : g_2.f_2 {
    override fun a(dialog: g_2, which: b_2) {
        // Opens the camera for this file; a null file starts no capture.
        picker.openCamera(file)
    }
}
