package app.picker

/**
 * Listener for the "show permission rationale" dialog's cancel button
 */
class PermissionSettingsListener(private val picker: FilePickerHelper) :
        d3.g_2.f_2 {
    override fun a(dialog: d3.g_2, action: com.afollestad.materialdialogs.DialogAction) {
        // Cancel shows the denied snackbar, whose action opens the app's settings.
        picker.showPermissionDeniedMessage()
    }
}
