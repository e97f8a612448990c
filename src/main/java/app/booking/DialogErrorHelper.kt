package app.booking

import android.view.View
import app.category.ColorPalette

/**
 * Shows error dialogs built by the screens. The sign-up questionnaire passes the view the dialog
 * belongs to; the dialog is shown once that view is attached. The padoq screens pass their palette,
 * which colours the dialog's buttons.
 */
object DialogErrorHelper {
    @JvmStatic
    fun show(anchor: View, builder: d3.g_2.a_2) {
        anchor.post { builder.o() }
    }

    @JvmStatic
    fun show(palette: ColorPalette, builder: d3.AlertDialog.AlertDialogBuilder) {
        builder.buttonColor(palette.colorRes()).show()
    }

    /** The badge list's confirmation, a plain dialog builder: its buttons take the palette's colour too. */
    @JvmStatic
    fun show(palette: ColorPalette, builder: com.afollestad.materialdialogs.MaterialDialog.Builder) {
        builder.positiveColorRes(palette.colorRes()).show()
    }
}
