package app.listing

import com.afollestad.materialdialogs.DialogAction
import com.cydador.android.features.maintenance.form.FormActivity
import d3.g_2

/** The quit dialog's confirm button: the form screen closes without asking again. */
class SubmitDialogListener(private val activity: FormActivity) : g_2.f_2 {
    override fun a(dialog: g_2, which: DialogAction) {
        activity.exitConfirmed = true
        activity.finish()
    }
}
