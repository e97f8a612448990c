/*
 * Its callback finishes the given QrCaptureActivity and ignores both the dialog and the action
 * passed in.
 */
package app.maintenance.qr

import com.cydador.android.features.maintenance.qr.QrCaptureActivity
import com.afollestad.materialdialogs.DialogAction
import d3.g_2

class DenyListener(private val activity: QrCaptureActivity) : g_2.f_2 {
    override fun a(dialog: g_2, which: DialogAction) {
        activity.finish()
    }
}
