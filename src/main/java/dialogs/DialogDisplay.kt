package dialogs

import com.afollestad.materialdialogs.MaterialDialog

/** Dismisses the dialog on screen, if any, and shows the builder's dialog instead. */
fun showDialog(current: MaterialDialog?, builder: MaterialDialog.Builder): MaterialDialog {
    current?.dismiss()
    return builder.show()
}
