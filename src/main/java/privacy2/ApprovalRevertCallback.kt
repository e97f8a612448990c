/*
 * Dialog button handler that sets the privacy switch back to checked and then re-attaches the
 * handler that forwards later toggles to onPrivacyLevelChanged.
 */
package privacy2

import android.widget.CompoundButton
import com.cydador.android.ui.cydador.settings.privacy.CydadorPrivacyEditActivity
import d3.AlertDialog
import com.afollestad.materialdialogs.DialogAction

internal class ApprovalRevertCallback(activity: CydadorPrivacyEditActivity) :
    AlertDialog.DialogButtonListener {

    private val activity: CydadorPrivacyEditActivity = activity

    override fun onClick(
        dialog: AlertDialog,
        button: DialogAction,
    ) {
        // Re-check the switch without triggering the change listener
        activity.binding.privacySwitch.setOnCheckedChangeListener(null)
        activity.binding.privacySwitch.isChecked = true
        // This must come after the isChecked write, or the reset itself would be reported to
        // onPrivacyLevelChanged.
        activity.binding.privacySwitch.setOnCheckedChangeListener { a: CompoundButton, b: Boolean ->
            activity.onPrivacyLevelChanged(
                a,
                b
            )
        }
    }
}
