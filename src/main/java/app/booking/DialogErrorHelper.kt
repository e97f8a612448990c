package app.booking

import android.view.View

/**
 * Shows error dialogs built by the screens. The sign-up questionnaire passes the view the dialog
 * belongs to; the dialog is shown once that view is attached.
 */
object DialogErrorHelper {
    @JvmStatic
    fun show(anchor: View, builder: d3.g_2.a_2) {
        anchor.post { builder.o() }
    }
}
