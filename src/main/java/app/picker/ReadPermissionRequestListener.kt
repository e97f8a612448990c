package app.picker

import android.Manifest

/**
 * Listener for the "show permission rationale" dialog's OK button
 */
class ReadPermissionRequestListener(private val picker: FilePickerHelper) :
        d3.g_2.f_2 {
    /**
     * OK asks again for read access under 635, the same code launchPicker uses for its direct
     * request.
     */
    override fun a(dialog: d3.g_2, action: com.afollestad.materialdialogs.DialogAction) {
        // 635 is the file picker request code
        picker.fragment.requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                635
        )
    }
}
