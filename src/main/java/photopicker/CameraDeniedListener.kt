/*
 * Callback that asks the picker to show the camera-denied snackbar, with its app-settings action,
 * whenever its a method runs.
 */
package photopicker

import com.vitastudent.my.R
import com.afollestad.materialdialogs.DialogAction
import d3.g_2

class CameraDeniedListener(
    val picker: PhotoPicker
) : g_2.f_2 {
    override fun a(dialog: g_2, which: DialogAction) {
        picker.showPermissionDeniedSnackbar(
            R.string.camera_external_perm_denied,
            R.string.camera_external_perm_denied_action_enable
        )
    }
}
