/*
 * Closes the previous-orders screen when the error dialog reports a button action, whatever the
 * action is.
 */
package previousorders

import com.cydador.android.ui.posts.details.paymentrequest.previous.PreviousOrdersActivity

internal class ErrorDialogListener(private val activity: PreviousOrdersActivity) :
    d3.g_2.f_2 {
    override fun a(
        dialog: d3.g_2,
        action: com.afollestad.materialdialogs.DialogAction
    ) {
        activity.finish()
    }
}
