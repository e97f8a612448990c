/*
 * Dialog button callback that sets RESULT_OK on the confirmation activity and finishes it,
 * ignoring which dialog and action fired.
 */
package app.pay.confirm

import android.app.Activity
import com.cydador.android.ui.pay.confirmation.PaymentConfirmationActivity

class CloseResultListener(private val activity: PaymentConfirmationActivity) : d3.g_2.f_2 {
    override fun a(dialog: d3.g_2, action: com.afollestad.materialdialogs.DialogAction) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
