/*
 * Dialog button listener that dismisses the dialog, then calls ViewUtils.setVisible with false and
 * 1 on the activity's message view; the binding must be set, or the !! throws.
 */
package app.nonetwork

import android.widget.TextView
import app.dialogs.AlertDialog
import app.dialogs.DialogAction
import app.ui2.ViewUtils
import com.cydador.android.core.ui.features.nonetwork.NoNetworkActivity

class DismissNoNetworkDialog internal constructor(private val activity: NoNetworkActivity) : AlertDialog.DialogButtonListener {
    override fun onClick(dialog: AlertDialog, action: DialogAction) {
        dialog.dismiss()
        ViewUtils.setVisible(activity.binding!!.messageView, false, 1)
    }
}
