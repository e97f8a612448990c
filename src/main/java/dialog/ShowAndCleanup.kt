package dialog

import com.afollestad.materialdialogs.MaterialDialog

/** Builds the dialog from the builder and shows it. */
fun MaterialDialog.Builder.showAndCleanup(): MaterialDialog = show()
