/*
 * Its callback only sets awaitingScan on the given QrCaptureActivity and ignores the dialog and
 * action.
 */
package app.maintenance.qr

import com.cydador.android.features.maintenance.qr.QrCaptureActivity
import com.afollestad.materialdialogs.DialogAction
import d3.g_2

class GrantListener(private val activity: QrCaptureActivity) : g_2.f_2 {
    override fun a(dialog: g_2, which: DialogAction) {
        activity.awaitingScan = true
    }
}
